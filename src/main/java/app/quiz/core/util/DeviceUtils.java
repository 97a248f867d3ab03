package app.quiz.core.util;

import android.app.Activity;

public final class DeviceUtils {

    // A screen whose smallest width is 600dp or more.
    public static boolean isTablet(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
