package app.quiz.core.menu;

import org.greenrobot.eventbus.EventBus;

import app.quiz.core.R;
import app.quiz.core.event.ResetProgressEvent;
import app.quiz.core.ui.FragmentNavigator;
import quiz.app.core.modes.Progress;

// Resets the progress of every mode.
public class SecondFooterEntry extends ButtonEntry {

    public SecondFooterEntry() {
        super(R.string.menu_reset_all, R.drawable.menu_footer_reset);
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        Progress.resetAll(navigator.requireContext());
        EventBus.getDefault().post(new ResetProgressEvent("MainMenu"));
        // Nothing is pushed, so the menu keeps taking clicks.
        return false;
    }
}
