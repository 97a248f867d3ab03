package q2;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/** The ad side of an AdManager activity: the activity ads show over and their loader. */
public class AdHost {

    public static final String TAG = "AppOpenAd";

    // True while a full-screen ad is on screen; then no other one is shown.
    public static boolean adShowing;

    public Activity activity;
    // An ad view in the activity's layout (none here), hidden while a full-screen ad is up.
    public View adView;
    public final AdLoader loader;

    public AdHost(Activity activity) {
        this.activity = activity;
        loader = new AdLoader(this);
    }

    // The show did not happen: the hidden ad view comes back.
    public void onShowFailed() {
        if (adView != null) adView.setVisibility(View.VISIBLE);
        log("AppOpen Ad failed to show");
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
