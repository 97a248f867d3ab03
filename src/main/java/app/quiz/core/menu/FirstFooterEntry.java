package app.quiz.core.menu;

import app.quiz.core.R;
import app.quiz.core.ui.FragmentNavigator;

// Opens the About screen.
public class FirstFooterEntry extends ButtonEntry {

    public FirstFooterEntry() {
        super(R.string.About, R.drawable.menu_footer_about);
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        // The About screen comes with issue 8.
        return false;
    }
}
