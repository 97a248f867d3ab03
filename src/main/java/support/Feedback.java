/*
 * Starts an e-mail compose screen addressed to the developers.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dralerex.chemicals.R;

public final class Feedback {

    // Opens an e-mail to the developers, its subject the app's name.
    public static void contactDevelopers(Context context) {
        // ACTION_SENDTO with a bare mailto: URI leaves only e-mail apps to choose from. The
        // recipient goes in EXTRA_EMAIL, which takes an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.developer_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }
}
