/*
 * Keeps a fixed label and icon resource for a menu button and draws them into its row; each
 * subclass decides what a click does.
 */
package app.quiz.core.menu;

import android.content.Context;
import android.view.View;

// A button under the main menu's grid: a label and an icon.
public abstract class ButtonEntry extends MenuEntry {

    public final int titleRes;
    public final int iconRes;

    public ButtonEntry(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /**
     * The adapter must hand this entry a ButtonEntry.Holder, because the cast fails for any other
     * holder.
     */
    @Override
    public void bind(MenuEntry.Holder holder, Context context) {
        ((Holder) holder).show(titleRes, iconRes);
    }

    public static class Holder extends MenuEntry.IconHolder {

        public Holder(View view) {
            super(view);
        }
    }
}
