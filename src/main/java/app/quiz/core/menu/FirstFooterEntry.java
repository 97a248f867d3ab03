/*
 * A footer button labelled About; a click pushes a new AboutFragment and passes on whether that
 * push is under way.
 */
package app.quiz.core.menu;

import app.quiz.core.R;
import app.quiz.core.ui.FragmentNavigator;
import app.ui.AboutFragment;

// Opens the About screen.
public class FirstFooterEntry extends ButtonEntry {

    public FirstFooterEntry() {
        super(R.string.About, R.drawable.menu_footer_about);
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        return navigator.pushFragment(new AboutFragment());
    }
}
