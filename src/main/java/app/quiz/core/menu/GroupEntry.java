/*
 * Stands for one catalog group in a menu list: it draws the group's title and icon and, on a
 * click, opens a new MenuFragment told which group to show.
 */
package app.quiz.core.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dralerex.quiz.menu.MenuFragment;

import app.quiz.core.model.QuizGroup;
import app.quiz.core.ui.FragmentNavigator;

// A group of the catalog; a click opens its own menu page.
public class GroupEntry extends MenuEntry {

    public final QuizGroup group;

    public GroupEntry(QuizGroup group) {
        this.group = group;
    }

    @Override
    public void bind(MenuEntry.Holder holder, Context context) {
        ((Holder) holder).show(group.titleRes, group.iconRes);
    }

    @Override
    public boolean select(FragmentNavigator navigator) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        // Only the key travels in the arguments Bundle, under the same "group-name" key that
        // ResetProgressFragment reads back.
        args.putString("group-name", group.name);
        fragment.setArguments(args);
        return navigator.pushFragment(fragment);
    }

    public static class Holder extends MenuEntry.IconHolder {

        public Holder(View view) {
            super(view);
        }
    }
}
