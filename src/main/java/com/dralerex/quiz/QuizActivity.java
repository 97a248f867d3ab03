package com.dralerex.quiz;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.menu.MenuFragment;

import app.quiz.core.ui.BaseFragment;
import app.ui.SettingsPage;

import p2.AdManager;
import q2.OpenAdActivity;

/**
 * The one activity: its container shows the current screen, and each screen pushed by a
 * navigation step is a back-stack transaction under a tag.
 */
public class QuizActivity extends AdManager implements OpenAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        FragmentManager fm = getSupportFragmentManager();
        fm.registerFragmentLifecycleCallbacks(new TitleCallbacks(), false);
        fm.addOnBackStackChangedListener(this::updateUpButton);
        updateUpButton();

        if (savedInstanceState == null) {
            // Empty arguments: the main menu.
            MenuFragment menu = new MenuFragment();
            menu.setArguments(new Bundle());
            fm.beginTransaction().replace(R.id.container, menu).commit();
        }
    }

    // Pops the back stack down to, and including, the transaction with this tag.
    public void returnTo(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        if (!fm.isStateSaved()) {
            fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // Up goes back to the previous screen, as back does.
    @Override
    public boolean onSupportNavigateUp() {
        FragmentManager fm = getSupportFragmentManager();
        if (!fm.isStateSaved()) {
            fm.popBackStack();
        }
        return true;
    }

    public void updateUpButton() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(getSupportFragmentManager().getBackStackEntryCount() > 0);
        }
    }

    // The title is that of the screen that last came to the front of the container.
    public void updateTitle(Fragment f) {
        if (f.getId() != R.id.container) return;
        if (f instanceof BaseFragment) {
            setTitle(((BaseFragment) f).getTitleRes());
        } else if (f instanceof SettingsPage) {
            setTitle(((SettingsPage) f).getTitleRes());
        }
    }

    public class TitleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            updateTitle(f);
        }
    }
}
