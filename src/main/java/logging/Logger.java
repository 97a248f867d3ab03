/*
 * Sends errors to the Android log under one shared tag; the static error method reads neither id
 * nor level.
 */
package logging;

import android.util.Log;

public final class Logger {

    public static final String TAG = "Chemicals";

    public final int id;
    public final int level;

    public Logger(int id, int level) {
        this.id = id;
        this.level = level;
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
