/*
 * Robolectric tests of the four-button multiple-choice screen inside a running quiz, using QuizRun
 * to start modes and to tap answers relative to the correct index. They cover what a question
 * shows, and how wrong and right taps change buttons, colour filters, mistakes, score, coins and
 * sounds. They also cover a question with too few entries, picture answers, both ways a timed run
 * ends, and keeping or rebuilding the question when the activity is recreated.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.dralerex.chemicals.R;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.SoundPlayer;
import com.dralerex.quiz.game.shop.Wallet;
import quiz.model.Question;

@RunWith(RobolectricTestRunner.class)
public class MultipleModeTest extends QuizRun {

    /**
     * The application context is used to render entries' display text for comparison with what the
     * screen shows.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formulaAskedFourNamesOfferedRightGoesOnWrongStays() {
        QuizFragment quiz = start("Inorg_Nonmetals_Multiple");
        MultipleModeFragment screen = screen(quiz);
        Question question = screen.viewModel.question;
        assertEquals(question.getCurrentEntry().getDisplayText(context, "formula").toString(),
                ((TextView) screen.mQuestionView.getChildAt(0)).getText().toString());
        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) screen.mButtons[i].getChildAt(0)).getText().toString());
        }
        // Four distinct texts show the choices are different names, and one of them must be the
        // name of the asked entry.
        assertEquals(4, names.size());
        assertTrue(names.contains(question.getCurrentEntry().getDisplayText(context, "name").toString()));

        int right = question.getSelectedIndex();
        // tap(quiz, 1) below hits the button one after the right one, modulo 4. For example, right
        // = 3 gives button 0, so this is the button that must turn wrong.
        View wrongButton = screen.mButtons[(right + 1) % 4];
        // Clearing the sound pool's record means the check below sees only the sound played by
        // this wrong tap.
        shadowOf(SoundPlayer.getInstance().pool).clearPlayed();
        tap(quiz, 1);
        assertSame(screen, quiz.getScreen());
        assertFalse(wrongButton.isClickable());
        assertSame(screen.wrongFilter, wrongButton.getBackground().getColorFilter());
        assertEquals(1, quiz.state.mistakes);
        assertTrue(shadowOf(SoundPlayer.getInstance().pool).wasResourcePlayed(R.raw.wrong));

        // The balance is read just before the right tap. A right answer after a mistake still adds
        // exactly one coin.
        int coins = Wallet.coins.balance();
        screen.mButtons[right].performClick();
        assertEquals(coins + 1, Wallet.coins.balance());
        assertSame(screen.correctFilter, screen.mButtons[right].getBackground().getColorFilter());
        // After a right answer every button stops taking clicks. The screen is replaced only once
        // idle lets queued main-thread work run.
        for (View button : screen.mButtons) assertFalse(button.isClickable());
        idle();
        assertNotSame(screen, quiz.getScreen());
        assertEquals(1, quiz.state.score);

        // Finishing the run without further mistakes ends on a result text of 8 for this mode.
        ModeCompleteFragment result = play(quiz, 0);
        assertEquals(context.getString(R.string.Result__d, 8), result.mResultText.getText().toString());
    }

    @Test
    public void questionWithoutFourChoicesShowsNothingAndGoesAway() {
        QuizFragment quiz = start("Inorg_Nonmetals_Multiple");
        // With only three entries left, the new screen creates no view. Once it is removed, the
        // quiz has no screen at all.
        quiz.question.entries.remove(3);
        MultipleModeFragment lone = new MultipleModeFragment();
        quiz.getChildFragmentManager().beginTransaction().replace(R.id.quiz_content, lone).commitNow();
        assertNull(lone.getView());
        quiz.getChildFragmentManager().beginTransaction().remove(lone).commitNow();
        assertNull(quiz.getScreen());
    }

    @Test
    public void pictureAnswersMoveTheGuideline() {
        MultipleModeFragment screen = screen(start("Org_Hydrocarbons_Multiple_Pics"));
        for (int i = 0; i < 4; i++) {
            assertTrue(screen.mButtons[i].getChildAt(0) instanceof ImageView);
        }
        View guideline = screen.getView().findViewById(R.id.guideline);
        // Picture answers place the guideline at a fraction of 0.33.
        assertEquals(0.33f, ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent, 1e-6);
    }

    @Test
    public void timedRunStopsAtItsQuestionLimit() {
        QuizFragment quiz = start("Chemicals_1_Time");
        // Without mistakes, this timed mode stops after 25 questions with a score of 25.
        ModeCompleteFragment result = play(quiz, 0);
        assertEquals(25, result.result.score);
        assertEquals(25, quiz.questionCount);
    }

    @Test
    public void timedRunStopsAfterOneMinute() {
        QuizFragment quiz = start("Inorg_Salts_Time");
        tap(quiz, 0);
        tap(quiz, 0);
        // After two right answers, the looper clock moves 60 seconds, and the run must show its
        // result with a score of 2.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(quiz.getScreen() instanceof ModeCompleteFragment);
        assertEquals(2, ((ModeCompleteFragment) quiz.getScreen()).result.score);
    }

    @Test
    public void rotationKeepsTheQuestionAndItsAnsweredButtons() throws Exception {
        QuizFragment quiz = start("Inorg_Nonmetals_Multiple");
        tap(quiz, 0);
        tap(quiz, 2);
        Question before = screen(quiz).viewModel.question;

        // At this point question 2 is showing, answered once wrongly at offset 2 after one right
        // answer. Recreation must bring back the same question JSON, the disabled wrong button,
        // the still-open right button and the counters.
        controller.recreate();
        idle();
        QuizFragment again = quiz();
        assertNotSame(quiz, again);
        MultipleModeFragment screen = screen(again);
        Question after = screen.viewModel.question;
        assertEquals(before.toJson(new org.json.JSONObject()).toString(), after.toJson(new org.json.JSONObject()).toString());
        View wrong = screen.mButtons[(after.getSelectedIndex() + 2) % 4];
        assertFalse(wrong.isClickable());
        assertSame(screen.wrongFilter, wrong.getBackground().getColorFilter());
        assertTrue(screen.mButtons[after.getSelectedIndex()].isClickable());
        assertEquals(1, again.state.score);
        assertEquals(1, again.state.mistakes);
        assertEquals(2, again.questionCount);
    }

    @Test
    public void savedQuestionThatNoLongerFitsIsAskedAnew() {
        QuizFragment quiz = start("Inorg_Nonmetals_Multiple");
        tap(quiz, 1);
        // A question built for the pictures variant is swapped in before recreating. The restored
        // screen must ask a fresh name question with every button open, yet keep the question
        // count and the mistake already made.
        quiz.question = QuizFragmentTest.quizFor("Inorg_Nonmetals_Multiple_Pics").buildQuestion(1);
        controller.recreate();
        idle();
        MultipleModeFragment screen = screen(quiz());
        assertEquals("name", screen.viewModel.question.answerField);
        for (View button : screen.mButtons) assertTrue(button.isClickable());
        assertEquals(1, quiz().questionCount);
        assertEquals(1, quiz().state.mistakes);
    }
}
