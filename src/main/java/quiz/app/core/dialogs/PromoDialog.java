/*
 * Shows a fixed alert with a title, a message and an OK button.
 */
package quiz.app.core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dralerex.chemicals.R;

// Tells about the developers' other quizzes.
public class PromoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener on OK means the button only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.promo_title)
                .setMessage(R.string.promo_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
