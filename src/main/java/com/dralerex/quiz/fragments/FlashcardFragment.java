/*
 * Shows one flashcard inside a quiz run. The card model holds both the question and the side that
 * is up, and every redraw goes through showSide. A tap calls flip, which toggles the side,
 * redraws, plays a sound and reports a turn to the answer side to the parent QuizFragment. Next
 * plays a sound and asks that quiz for its next screen.
 */
package com.dralerex.quiz.fragments;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.modes.FlashcardModel;
import com.dralerex.quiz.modes.ModeFragment;

import audio.SoundPlayer;
import quiz.model.DataEntry;
import quiz.model.Question;

/**
 * Flashcards (type 5): a card with the question side of the question's one entry, with its
 * picture where it has one; a tap flips it to the answer side (and back); Next shows the next
 * card. The first flip of a card counts it as seen, a point.
 */
public class FlashcardFragment extends ModeFragment {

    public FlashcardModel cardModel;
    public LinearLayout cardView;
    public View nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showSide reads the question and the side from this model, so it must be set here, before
        // onCreateView runs.
        cardModel = getModel(FlashcardModel.class, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flashcard, container, false);
        cardView = view.findViewById(R.id.card);
        nextButton = view.findViewById(R.id.button_next);
        cardView.setOnClickListener(v -> flip());
        nextButton.setOnClickListener(v -> next());
        // Draws whichever side the model already holds, rather than always the question side.
        showSide();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cardView = null;
        nextButton = null;
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        // The quiz can call this while a screen is leaving, after onDestroyView has cleared the
        // views, so it returns early then.
        if (cardView == null) return;
        cardView.setClickable(enabled);
        nextButton.setEnabled(enabled);
    }

    public void flip() {
        cardModel.flipped = !cardModel.flipped;
        showSide();
        SoundPlayer.play(R.raw.fly);
        QuizFragment quiz = getQuizFragment();
        // Only a turn to the answer side is reported. QuizFragment.showAnswer ignores every call
        // after the first for a question, so flipping back and forth scores once.
        if (cardModel.flipped && quiz != null) {
            // The card's bounds are moved into the root view's coordinates, where showAnswer
            // expects the point the "+1" rises from.
            Rect rect = new Rect();
            cardView.getDrawingRect(rect);
            ((ViewGroup) getView()).offsetDescendantRectToMyCoords(cardView, rect);
            quiz.showAnswer(true, rect);
        }
    }

    public void next() {
        SoundPlayer.play(R.raw.button);
        QuizFragment quiz = getQuizFragment();
        // With no quiz fragment, the tap only plays the sound.
        if (quiz != null) quiz.showNext();
    }

    // The question side (with the picture, if any) or the answer side of the card.
    public void showSide() {
        Question question = cardModel.question;
        DataEntry entry = question.getCurrentEntry();
        // showSide runs on every flip and every view creation, so the previous side's views are
        // removed first.
        cardView.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.answer_padding);
        int smallest = getResources().getDimensionPixelSize(R.dimen.smallest_font_size);
        int size = getResources().getDimensionPixelSize(R.dimen.question_font_size);
        // The picture appears only on the question side, and only when the picture key is a
        // drawable (1) with a nonzero resource. A FormulaEntry with picture 0 gets none.
        if (!cardModel.flipped && entry.getValueType("picture") == 1 && entry.getIntValue("picture") != 0) {
            addToCard(createChoiceView(entry, "picture", padding, 0, 0, false));
        }
        String field = cardModel.flipped ? question.answerField : question.questionField;
        addToCard(createChoiceView(entry, field, padding, smallest, size, false));
        int color = cardModel.flipped ? R.color.colorCardBack : R.color.colorLightButton;
        // mutate gives this card its own drawable state, so the tint does not spread to other
        // views that share the background.
        cardView.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), color), PorterDuff.Mode.MULTIPLY));
    }

    public void addToCard(View view) {
        // Height 0 with weight 1 shares the card evenly. The text alone fills it, or the picture
        // and the text take half each.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        cardView.addView(view);
    }
}
