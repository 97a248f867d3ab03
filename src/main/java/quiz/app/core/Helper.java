/*
 * Keeps one Helper, made lazily by getInstance, whose WikiLinks object the screens share through
 * getLinks. It also has static helpers: warn logs under the Quiz tag, and openUrl hands a link to
 * whatever activity can view it, falling back to a warning.
 */
package quiz.app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dralerex.quiz.questions.WikiLinks;

// Small app-wide services of the quiz screens.
public final class Helper {

    public static final String TAG = "Quiz";

    public static Helper instance;

    public final WikiLinks links = new WikiLinks();

    public static Helper getInstance() {
        if (instance == null) instance = new Helper();
        return instance;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static WikiLinks getLinks() {
        // Goes through getInstance, so the links exist after the first call.
        return getInstance().links;
    }

    // Opens the link in a browser; without one, the tap only logs.
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            warn("No activity for " + url);
        }
    }
}
