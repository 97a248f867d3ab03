/*
 * Robolectric tests for the result screen that ends a multiple-choice run, driven through
 * QuizRun's start, play and idle helpers. Each test plays a nonmetals run to its result with a set
 * number of mistakes. It then clicks a result button by index: 0 continues or retries, 1 goes to
 * the menu, and 2 opens the promo dialog. Finally it checks the quiz state, saved progress or
 * fragment stack that results.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.dralerex.chemicals.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quiz.app.core.dialogs.PromoDialog;

@RunWith(RobolectricTestRunner.class)
public class ModeCompleteTest extends QuizRun {

    @Test
    public void continueStartsTheModeAgain() {
        QuizFragment quiz = start("Inorg_Nonmetals_Multiple");
        ModeCompleteFragment result = play(quiz, 2);
        assertFalse(result.result.isFailed());
        assertEquals(result.getString(R.string.quiz_continue), result.mContinueText.getText().toString());
        // Two mistakes still leave the run passed with a saved best of 8. Starting the mode again
        // must reset the count and mistakes but leave that best alone.
        assertEquals(8, quiz.progress.get("best"));

        result.mButtons[0].performClick();
        idle();
        assertTrue(quiz.getScreen() instanceof MultipleModeFragment);
        assertEquals(1, quiz.questionCount);
        assertEquals(0, quiz.state.mistakes);
        assertEquals(8, quiz.progress.get("best"));
    }

    @Test
    public void tryAgainAfterAFailedRunKeepsTheSavedRecord() {
        QuizFragment quiz = start("Inorg_Nonmetals_Multiple");
        play(quiz, 0).mButtons[0].performClick();
        idle();
        // The first run is passed and saved. The second run, with nine mistakes, fails, and the
        // retry after it must keep best at 8 while runs reaches 2.
        ModeCompleteFragment result = play(quiz, 9);
        assertTrue(result.result.isFailed());
        assertEquals(result.getString(R.string.Try_Again), result.mContinueText.getText().toString());

        result.mButtons[0].performClick();
        idle();
        assertTrue(quiz.getScreen() instanceof MultipleModeFragment);
        assertEquals(0, quiz.state.mistakes);
        assertEquals(2, quiz.progress.get("runs"));
        assertEquals(8, quiz.progress.get("best"));
    }

    @Test
    public void mainMenuLeavesTheQuiz() {
        ModeCompleteFragment result = play(start("Inorg_Nonmetals_Multiple"), 0);
        result.mButtons[1].performClick();
        idle();
        assertNull(quiz());
        // Leaving pops the quiz off the back stack, so the placeholder menu fragment is back in
        // the container.
        assertSame(menu, controller.get().getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void promoShowsItsDialogOnce() {
        ModeCompleteFragment result = play(start("Inorg_Nonmetals_Multiple"), 0);
        result.mButtons[2].performClick();
        idle();
        // A second click while the dialog is already present must not add another PromoDialog to
        // the fragment manager.
        result.mButtons[2].performClick();
        idle();
        int dialogs = 0;
        for (Fragment f : result.getParentFragmentManager().getFragments()) {
            if (f instanceof PromoDialog) dialogs++;
        }
        assertEquals(1, dialogs);
    }
}
