/*
 * Copies a mode's key, title, icon and table flag when it is built, so later binds and clicks no
 * longer need the Mode. A click pushes a TableFragment for a table and a QuizFragment otherwise,
 * both made from the key.
 */
package app.quiz.core.menu;

import android.content.Context;
import android.view.View;

import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.fragments.TableFragment;

import app.quiz.core.ui.FragmentNavigator;
import core.Mode;

// A mode that keeps no score (a table or flashcards); a click starts it.
public class ModeEntry extends MenuEntry {

    public final String name;
    public final int titleRes;
    public final int iconRes;
    public final boolean table;

    public ModeEntry(Mode mode) {
        name = mode.name;
        titleRes = mode.titleRes;
        iconRes = mode.iconRes;
        table = mode.isTable();
    }

    /**
     * QuizEntry calls this first and then adds its score text.
     */
    @Override
    public void bind(MenuEntry.Holder holder, Context context) {
        ((Holder) holder).show(titleRes, iconRes);
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        return navigator.pushFragment(table ? TableFragment.newInstance(name) : QuizFragment.newInstance(name));
    }

    public static class Holder extends MenuEntry.IconHolder {

        public Holder(View view) {
            super(view);
        }
    }
}
