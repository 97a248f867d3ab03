package app.quiz.core.menu;

import android.view.View;

// The row of item_menu_reset_progress; it has nothing to fill.
public class ResetProgressHolder extends MenuEntry.Holder {

    public ResetProgressHolder(View view) {
        super(view);
    }
}
