package app.quiz.core.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

// What a menu entry needs to act on a click: push a screen, show a dialog, reach the context.
public interface FragmentNavigator {

    // True when the screen is on its way.
    boolean pushFragment(Fragment fragment);

    // True when the dialog is shown.
    boolean showDialog(DialogFragment dialog);

    Context requireContext();
}
