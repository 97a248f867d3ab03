package util;

import android.content.Context;

public final class StringResources {

    // Keeps the resource's styling, such as <sub> and <sup>.
    public static CharSequence getText(Context c, int id) {
        return c.getResources().getText(id);
    }

    public static String getVerbatimText(Context c, int id) {
        return c.getString(id);
    }
}
