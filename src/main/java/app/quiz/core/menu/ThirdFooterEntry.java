package app.quiz.core.menu;

import app.quiz.core.R;
import app.quiz.core.ui.FragmentNavigator;
import quiz.app.core.dialogs.PromoDialog;

// Tells about the developers' other quizzes.
public class ThirdFooterEntry extends ButtonEntry {

    public ThirdFooterEntry() {
        super(R.string.promo_title, R.drawable.menu_footer_promo);
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        navigator.showDialog(new PromoDialog());
        // The dialog leaves the menu's view in place, which would stay blocked after it closes
        // if this returned true; showDialog itself refuses a second dialog.
        return false;
    }
}
