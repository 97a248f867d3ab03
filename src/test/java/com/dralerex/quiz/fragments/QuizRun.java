package com.dralerex.quiz.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.QuizActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// Runs a mode the way the main menu starts it: QuizFragment pushed as "main-menu-transaction".
public abstract class QuizRun {

    public ActivityController<QuizActivity> controller;
    // Stands in for the main menu under the quiz.
    public Fragment menu = new Fragment();

    public QuizFragment start(String modeName) {
        controller = Robolectric.buildActivity(QuizActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.container, menu).commitNow();
        fm.beginTransaction().replace(R.id.container, QuizFragment.newInstance(modeName))
                .addToBackStack("main-menu-transaction").commit();
        idle();
        return quiz();
    }

    public QuizFragment quiz() {
        Fragment f = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return f instanceof QuizFragment ? (QuizFragment) f : null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    public static MultipleModeFragment screen(QuizFragment quiz) {
        return (MultipleModeFragment) quiz.getScreen();
    }

    // Taps the right answer (offset 0) or the one offset buttons after it.
    public static void tap(QuizFragment quiz, int offset) {
        MultipleModeFragment screen = screen(quiz);
        int index = screen.viewModel.question.getSelectedIndex();
        screen.mButtons[(index + offset) % 4].performClick();
        idle();
    }

    // Answers every question of the run right after up to three of the given mistakes on each.
    public static ModeCompleteFragment play(QuizFragment quiz, int mistakes) {
        while (quiz.getScreen() instanceof MultipleModeFragment) {
            for (int k = 1; k <= 3 && mistakes > 0; k++, mistakes--) tap(quiz, k);
            tap(quiz, 0);
        }
        return (ModeCompleteFragment) quiz.getScreen();
    }
}
