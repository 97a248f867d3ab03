package app.quiz.core.ui;

import androidx.fragment.app.Fragment;

// A screen of the activity's container: the activity shows its title while it is on top.
public abstract class BaseFragment extends Fragment {

    public abstract int getTitleRes();

    // The screen's key, e.g. the group it shows.
    public abstract String getName();
}
