/*
 * Checks the letter-spelling screen, where a question shows one field of an entry and the player
 * fills the answer's places by tapping letter tiles. In easy modes a wrong tile counts a mistake
 * at once; in hard modes any tile is accepted and the word is judged only when every place is
 * full. The helpers read the correct letters from the model, find an enabled tile by its text and
 * tap the right tiles in order. Further tests cover hints paid from the shared Wallet.coins
 * balance, the info text, back as giving up, and state kept across recreation.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.dralerex.chemicals.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import audio.SoundPlayer;
import chemistry.tables.ElementEntry;
import com.dralerex.quiz.modes.LettersModel;
import com.dralerex.quiz.game.shop.Wallet;
import quiz.model.LettersQuestion;

@RunWith(RobolectricTestRunner.class)
public class LettersModeTest extends QuizRun {

    final Context context = RuntimeEnvironment.getApplication();

    static LettersModeFragment letters(QuizFragment quiz) {
        return (LettersModeFragment) quiz.getScreen();
    }

    static List<String> answer(LettersModeFragment screen) {
        // The correct letters, one per place, in order.
        return ((LettersQuestion) screen.quizState.question).getLetterPlaces();
    }

    // A tile showing text (and still offered), or with another text when right is false.
    static Button tile(LettersModeFragment screen, String text, boolean right) {
        // Disabled tiles already sit in a place and are skipped. Returns the first tile that fits,
        // or null when none is offered.
        for (Button button : screen.letterButtons) {
            if (button.isEnabled() && button.getText().toString().equals(text) == right) return button;
        }
        return null;
    }

    static List<String> texts(List<? extends TextView> views) {
        ArrayList<String> out = new ArrayList<>();
        for (TextView view : views) out.add(view.getText().toString());
        return out;
    }

    // Taps the right tiles for places from..to-1.
    static void spell(LettersModeFragment screen, int from, int to) {
        // Each tap takes the first enabled tile with the needed letter, so a letter repeated in
        // the word uses a further tile each time.
        for (int k = from; k < to; k++) tile(screen, answer(screen).get(k), true).performClick();
    }

    // The answer's letters are all among the tiles.
    static void tilesHold(LettersQuestion question, List<String> word) {
        // Each letter is removed from a copy of the tile letters, so a letter that appears twice
        // in the word needs two tiles.
        ArrayList<String> pool = new ArrayList<>(question.letters);
        for (String letter : word) assertTrue(letter, pool.remove(letter));
    }

    static void played(int sound) {
        assertTrue(shadowOf(SoundPlayer.getInstance().pool).wasResourcePlayed(sound));
    }

    @Test
    public void easySpellsTheNameOfTheAskedFormula() {
        QuizFragment quiz = start("Inorg_Nonmetals_Easy");
        LettersModeFragment screen = letters(quiz);
        LettersQuestion question = (LettersQuestion) screen.quizState.question;
        assertEquals(question.getCurrentEntry().getDisplayText(context, "formula").toString(),
                ((TextView) screen.mQuestionView.getChildAt(0)).getText().toString());
        // There are 14 tiles, shown in the model's letter order, and the answer is the entry's
        // name.
        assertEquals(14, screen.letterButtons.size());
        assertEquals(question.letters, texts(screen.letterButtons));
        List<String> word = answer(screen);
        assertEquals("name", question.answerField);
        tilesHold(question, word);

        // In easy mode any enabled tile other than the first letter is wrong: it counts a mistake,
        // gets the wrong tint and leaves place 0 empty.
        Button wrong = tile(screen, word.get(0), false);
        wrong.performClick();
        assertEquals(1, quiz.state.mistakes);
        assertSame(screen.wrongButtonTint, ViewCompat.getBackgroundTintList(wrong));
        assertEquals("", screen.letterPlaces.get(0).getText().toString());
        played(R.raw.wrong);

        // The right tile fills place 0 and is disabled, and the wrong tile's tint goes back to
        // imageTint.
        Button right = tile(screen, word.get(0), true);
        right.performClick();
        idle();
        assertEquals(word.get(0), screen.letterPlaces.get(0).getText().toString());
        assertFalse(right.isEnabled());
        assertSame(screen.imageTint, ViewCompat.getBackgroundTintList(wrong));
        // Tapping a filled place empties it and gives its letter back to its tile.
        screen.letterPlaces.get(0).performClick();
        idle();
        assertEquals("", screen.letterPlaces.get(0).getText().toString());
        assertTrue(right.isEnabled());
        assertEquals(word.get(0), right.getText().toString());

        // Spelling from place 0 again fills every place. The solved word turns gold, the win sound
        // plays, continue and wiki appear, and the score is 1 with the earlier mistake kept.
        spell(screen, 0, word.size());
        idle();
        assertEquals(word, texts(screen.letterPlaces));
        for (TextView place : screen.letterPlaces) assertEquals(screen.mColorGold, place.getCurrentTextColor());
        played(R.raw.win);
        assertEquals(View.VISIBLE, screen.mContinueButton.getVisibility());
        assertEquals(View.VISIBLE, screen.mButtonWiki.getVisibility());
        assertEquals(1, quiz.state.score);
        assertEquals(1, quiz.state.mistakes);

        // Continue brings a new screen for question 2.
        screen.mContinueButton.performClick();
        idle();
        assertNotSame(screen, quiz.getScreen());
        assertEquals(2, quiz.questionCount);
    }

    @Test
    public void hardSpellsTheFormulaOfTheAskedNameWithAnyLetter() {
        QuizFragment quiz = start("Inorg_Nonmetals_Hard");
        LettersModeFragment screen = letters(quiz);
        LettersQuestion question = (LettersQuestion) screen.quizState.question;
        // Hard mode shows the name from its string resource and asks for the formula.
        assertTrue(screen.hardMode);
        assertEquals(context.getString(question.getCurrentEntry().getIntValue("name")),
                ((TextView) screen.mQuestionView.getChildAt(0)).getText().toString());
        List<String> word = answer(screen);
        assertEquals("formula", question.answerField);
        tilesHold(question, word);

        // Picks a tile whose letter appears nowhere in the word.
        Button filler = screen.letterButtons.stream()
                .filter(b -> !word.contains(b.getText().toString())).findFirst().get();
        String wrong = filler.getText().toString();
        // In hard mode this wrong tile goes into place 0 without a mistake. With every place
        // filled the question is still unsolved and continue stays hidden.
        filler.performClick();
        spell(screen, 1, word.size());
        idle();
        assertEquals(0, quiz.state.mistakes);
        assertEquals(wrong, screen.letterPlaces.get(0).getText().toString());
        assertFalse(screen.quizState.solved);
        assertEquals(View.GONE, screen.mContinueButton.getVisibility());

        // Emptying place 0 and putting in the right letter solves the question.
        screen.letterPlaces.get(0).performClick();
        spell(screen, 0, 1);
        idle();
        assertTrue(screen.quizState.solved);
        assertEquals(View.VISIBLE, screen.mContinueButton.getVisibility());
    }

    @Test
    public void hintsCostCoinsAndChargeOnlyWhenTheyShowSomething() {
        // Both hints start disabled; the balances checked below show that the wallet starts at 0.
        QuizFragment quiz = start("Elem_4_Easy");
        LettersModeFragment screen = letters(quiz);
        List<String> word = answer(screen);
        assertFalse(screen.mOpenHint.isEnabled());
        assertFalse(screen.mInfoHint.isEnabled());
        // A tap with too few coins neither charges nor uses up the info text.
        screen.mInfoHint.performClick();
        idle();

        // With 15 coins both hints become usable. The open hint costs 10, which leaves 5.
        Wallet.coins.add(15);
        idle();
        assertTrue(screen.mOpenHint.isEnabled());
        assertTrue(screen.mInfoHint.isEnabled());
        // The open hint fills place 0 with the right letter in gold and plays the hint sound. It
        // is then disabled, since 5 coins are too few.
        screen.mOpenHint.performClick();
        idle();
        assertEquals(5, Wallet.coins.balance());
        assertEquals(word.get(0), screen.letterPlaces.get(0).getText().toString());
        assertEquals(screen.mColorGold, screen.letterPlaces.get(0).getCurrentTextColor());
        played(R.raw.hint);
        assertFalse(screen.mOpenHint.isEnabled());

        // The info hint costs the remaining 5 coins and shows the first answer's config text.
        screen.mInfoHint.performClick();
        idle();
        assertEquals(0, Wallet.coins.balance());
        TextView info = screen.getView().findViewById(R.id.info_view1);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(screen.quizState.getAnswer(0).getDisplayText(context, "config").toString(),
                info.getText().toString());
        assertFalse(screen.mInfoHint.isEnabled());

        // The only info text is shown: a further tap takes nothing.
        Wallet.coins.add(20);
        screen.mInfoHint.performClick();
        idle();
        assertEquals(20, Wallet.coins.balance());

        // An open hint that places the last letter ends the question; once solved it takes nothing.
        spell(screen, 1, word.size() - 1);
        screen.mOpenHint.performClick();
        idle();
        // The hint fills the last place for 10 of the 20 coins and solves the question.
        assertEquals(10, Wallet.coins.balance());
        assertTrue(screen.quizState.solved);
        assertEquals(View.VISIBLE, screen.mContinueButton.getVisibility());
        screen.mOpenHint.performClick();
        idle();
        assertEquals(10, Wallet.coins.balance());
    }

    @Test
    public void infoIsNeitherTheQuestionNorTheAnswer() {
        // A mode with no info text hides the info button.
        assertEquals(View.GONE, letters(start("Inorg_Salts_Hard")).mInfoHint.getVisibility());
        LettersModel model = letters(start("Elem_4_Easy")).quizState;
        // The info for the first answer is the element's config resource; 0 for the second answer
        // means it has none.
        assertEquals(((ElementEntry) model.getAnswer(0)).configRes, model.getInfoRes(0));
        assertEquals(0, model.getInfoRes(1));
    }

    @Test
    public void infoLeavesTheScreenOnceAnswered() {
        QuizFragment quiz = start("Elem_4_Easy");
        // Back gives up the question, which starts the info button's slide animation.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        Button info = letters(quiz).mInfoHint;
        Animation slide = info.getAnimation();
        View row = (View) info.getParent();
        // The animation is set up with the button's and its row's sizes and stepped by hand. The
        // first call starts it at time 0, and the second asks for the frame 10 seconds later to
        // reach its end state.
        slide.initialize(info.getWidth(), info.getHeight(), row.getWidth(), row.getHeight());
        Transformation end = new Transformation();
        slide.getTransformation(0, end);
        slide.getTransformation(10_000, end);
        float[] values = new float[9];
        // MTRANS_X is the horizontal shift. A right edge plus shift at or below 0 means the button
        // ends up fully off the left side.
        end.getMatrix().getValues(values);
        assertTrue(info.getWidth() > 0);
        assertTrue(info.getRight() + values[Matrix.MTRANS_X] <= 0);
    }

    @Test
    public void openHintPutsTheRightLetterInPlaceOfAWrongOne() {
        QuizFragment quiz = start("Inorg_Nonmetals_Hard");
        LettersModeFragment screen = letters(quiz);
        List<String> word = answer(screen);
        // In hard mode a wrong tile fills place 0 without counting a mistake.
        tile(screen, word.get(0), false).performClick();
        Wallet.coins.add(10);
        // The open hint, for all 10 coins, puts the right letter in place of the wrong one instead
        // of filling place 1. The wrong tile is offered again, so 13 tiles stay enabled.
        screen.mOpenHint.performClick();
        idle();
        assertEquals(0, Wallet.coins.balance());
        assertEquals(word.get(0), screen.letterPlaces.get(0).getText().toString());
        assertEquals("", screen.letterPlaces.get(1).getText().toString());
        assertEquals(13, screen.letterButtons.stream().filter(View::isEnabled).count());
    }

    @Test
    public void backGivesUpTheQuestionForAMistakeAndNoPoint() {
        QuizFragment quiz = start("Inorg_Salts_Easy");
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Giving up marks the question solved, scores nothing and counts a mistake.
        assertTrue(letters(quiz).quizState.solved);
        assertEquals(0, quiz.state.score);
        assertEquals(1, quiz.state.mistakes);
    }

    @Test
    public void rotationKeepsTilesAndPlacesAndBackRevealsTheAnswer() {
        QuizFragment quiz = start("Inorg_Nonmetals_Easy");
        LettersModeFragment screen = letters(quiz);
        List<String> word = answer(screen);
        // Two places are filled before recreation.
        spell(screen, 0, 2);
        idle();
        List<String> tiles = texts(screen.letterButtons);
        List<String> places = texts(screen.letterPlaces);

        controller.recreate();
        idle();
        QuizFragment again = quiz();
        LettersModeFragment restored = letters(again);
        // A new fragment instance shows the same tiles and places, and a filled place can still be
        // tapped.
        assertNotSame(screen, restored);
        assertEquals(tiles, texts(restored.letterButtons));
        assertEquals(places, texts(restored.letterPlaces));
        assertEquals(word.get(1), restored.letterPlaces.get(1).getText().toString());
        assertTrue(restored.letterPlaces.get(1).isClickable());

        // Back on the restored screen gives up in place: the same screen stays, every place shows
        // the answer, continue is offered and the quiz's question is marked answered.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertSame(restored, again.getScreen());
        assertTrue(restored.quizState.solved);
        assertEquals(word, texts(restored.letterPlaces));
        assertEquals(View.VISIBLE, restored.mContinueButton.getVisibility());
        assertNotNull(again.question);
        assertTrue(again.question.answered);
    }
}
