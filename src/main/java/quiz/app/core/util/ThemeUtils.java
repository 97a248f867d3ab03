package quiz.app.core.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import util.StringResources;

public final class ThemeUtils {

    // The theme's colour for attr, or the colour resource fallbackColor when the theme has none.
    public static int resolveColor(Context context, int attr, int fallbackColor) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
        }
        return ContextCompat.getColor(context, fallbackColor);
    }

    // The text of an info hint: string resource res with its styling (a formula's <sub>).
    public static CharSequence letterText(Context context, int res) {
        return StringResources.getText(context, res);
    }
}
