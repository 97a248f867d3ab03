package app.quiz.core.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import app.quiz.core.ui.FragmentNavigator;

// An empty grid cell that centres the entries of a short row.
public final class SpacerEntry extends MenuEntry {

    public static final SpacerEntry INSTANCE = new SpacerEntry();

    @Override
    public void bind(MenuEntry.Holder holder, Context context) {
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        return false;
    }

    public static MenuEntry.Holder createHolder(LayoutInflater inflater) {
        View view = new Space(inflater.getContext());
        MenuEntry.Holder holder = new MenuEntry.Holder(view);
        // A spacer takes no clicks (and so plays no click sound).
        view.setOnClickListener(null);
        view.setClickable(false);
        return holder;
    }
}
