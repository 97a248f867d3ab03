/*
 * Checks the flashcard screen of a quiz started through QuizRun. A card shows its question field,
 * with a picture first when the entry's picture value is nonzero, and a click on the card flips it
 * to the answer field. The first flip of each card adds one point, and the next button moves the
 * quiz to a new screen. After the last card a ModeCompleteFragment holds the score. A recreated
 * activity keeps the flipped side and the score.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quiz.model.DataEntry;
import quiz.model.Question;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest extends QuizRun {

    final Context context = RuntimeEnvironment.getApplication();

    static FlashcardFragment card(QuizFragment quiz) {
        return (FlashcardFragment) quiz.getScreen();
    }

    // The text on the card's side now shown (after the picture, if any).
    static String cardText(FlashcardFragment card) {
        // The text is taken from the last child because a picture, when there is one, comes before
        // it.
        return ((TextView) card.cardView.getChildAt(card.cardView.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void flipAndGoThroughTheCards() {
        String[] modes = {"Inorg_Metals_Flashcards", "Chemicals_All_Flashcards"};
        // The number of cards each mode shows before its result screen.
        int[] counts = {3, 5};
        for (int m = 0; m < modes.length; m++) {
            QuizFragment quiz = start(modes[m]);
            for (int k = 1; k <= counts[m]; k++) {
                FlashcardFragment card = card(quiz);
                Question question = card.cardModel.question;
                DataEntry entry = question.getCurrentEntry();
                assertEquals(k, quiz.questionCount);
                assertEquals(entry.getDisplayText(context, question.questionField).toString(), cardText(card));
                // A nonzero picture value means an ImageView comes before the text.
                boolean picture = entry.getIntValue("picture") != 0;
                assertEquals(picture, card.cardView.getChildAt(0) instanceof ImageView);

                card.cardView.performClick();
                assertEquals(entry.getDisplayText(context, question.answerField).toString(), cardText(card));
                // The answer side holds only the text, with no picture, and the first flip of card
                // k brings the score to k.
                assertEquals(1, card.cardView.getChildCount());
                assertEquals(k, quiz.state.score);
                card.nextButton.performClick();
                idle();
                assertNotSame(card, quiz.getScreen());
            }
            assertTrue(quiz.getScreen() instanceof ModeCompleteFragment);
            assertEquals(counts[m], ((ModeCompleteFragment) quiz.getScreen()).result.score);
        }
    }

    @Test
    public void flippingBackAndAgainCountsTheCardOnce() {
        QuizFragment quiz = start("Elem_13_Flashcards");
        FlashcardFragment card = card(quiz);
        DataEntry entry = card.cardModel.question.getCurrentEntry();
        assertEquals(entry.getDisplayText(context, "symbol").toString(), cardText(card));
        card.cardView.performClick();
        assertEquals(entry.getDisplayText(context, "name").toString(), cardText(card));
        card.cardView.performClick();
        assertEquals(entry.getDisplayText(context, "symbol").toString(), cardText(card));
        card.cardView.performClick();
        // Flipping back and then forward again still scores the card only once.
        assertEquals(1, quiz.state.score);
    }

    @Test
    public void rotationKeepsTheCardSide() {
        QuizFragment quiz = start("Inorg_Metals_Flashcards");
        FlashcardFragment card = card(quiz);
        card.cardView.performClick();
        String answer = cardText(card);
        controller.recreate();
        idle();
        card = card(quiz());
        // After recreation the card is still flipped and shows the same answer. Two more flips
        // leave the score at 1, and the question stays answered.
        assertTrue(card.cardModel.flipped);
        assertEquals(answer, cardText(card));
        assertEquals(1, quiz().state.score);
        card.cardView.performClick();
        card.cardView.performClick();
        assertEquals(1, quiz().state.score);
        assertTrue(card.cardModel.question.answered);
    }
}
