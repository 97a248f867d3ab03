package com.dralerex.quiz.modes;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Transition;

import com.dralerex.quiz.fragments.QuizFragment;

import quiz.model.DataEntry;
import quiz.model.Question;
import quiz.model.QuizState;

/**
 * The base of every mode screen. A screen is a child of the QuizFragment that runs the mode; it
 * shows the quiz's current question, tells the quiz how it was answered, and is replaced by the
 * quiz with the next screen. Its model is saved and restored with it.
 */
public abstract class ModeFragment extends Fragment {

    public static final String MODEL_KEY = "mode-model";

    // The finished run, on the result screen.
    public QuizState result;

    public ModeModel model;

    /**
     * The screen's model: a new one holding the quiz's current question, with the state saved in
     * savedInstanceState (if any) put back.
     */
    public <T extends ModeModel> T getModel(Class<T> type, Bundle savedInstanceState) {
        T created;
        try {
            created = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No model " + type.getName(), e);
        }
        QuizFragment quiz = getQuizFragment();
        created.question = quiz != null ? quiz.question : null;
        Bundle saved = savedInstanceState != null ? savedInstanceState.getBundle(MODEL_KEY) : null;
        if (saved != null) {
            created.restore(saved);
        }
        model = created;
        return created;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created result screen shows the quiz's finished run again.
        if (result == null && savedInstanceState != null && savedInstanceState.getBoolean("has-result")) {
            result = getQuizState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (model != null) {
            Bundle saved = new Bundle();
            model.save(saved);
            outState.putBundle(MODEL_KEY, saved);
        }
        outState.putBoolean("has-result", result != null);
    }

    public QuizFragment getQuizFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof QuizFragment ? (QuizFragment) parent : null;
    }

    public QuizState getQuizState() {
        QuizFragment quiz = getQuizFragment();
        return quiz != null ? quiz.state : null;
    }

    // Taps are taken only while enabled: the quiz disables a leaving screen.
    public void setButtonsEnabled(boolean enabled) {
    }

    // Answers the question rightly, as a tap on the right answer would.
    public void selectAnswer() {
    }

    // Shows the right answer without scoring, e.g. when the time is up.
    public void restoreAnswer() {
    }

    // Back on a mode screen leaves the quiz unless the screen does something else with it.
    public void onBackPressed() {
        QuizFragment quiz = getQuizFragment();
        if (quiz != null) {
            quiz.leave();
        }
    }

    /**
     * Sets (and returns) the transition that brings the screen in, starting after delay ms.
     * Screens that return null come in at once.
     */
    public Transition createEnterTransition(int defaultTime, int delay) {
        Fade fade = new Fade(Fade.IN);
        fade.setDuration(defaultTime);
        if (delay > 0) {
            fade.setStartDelay(delay);
        }
        setEnterTransition(fade);
        return fade;
    }

    // animateQuestion: the question leaves animated too (it is not followed by another question).
    public Transition createExitTransition(int defaultTime, int delay, boolean animateQuestion) {
        Fade fade = new Fade(Fade.OUT);
        fade.setDuration(defaultTime);
        if (delay > 0) {
            fade.setStartDelay(delay);
        }
        setExitTransition(fade);
        return fade;
    }

    // The asked side of the question's current entry, text between minSize and maxSize px.
    public View resolveQuestionView(Question question, int minSize, int maxSize) {
        DataEntry entry = question.getCurrentEntry();
        if (entry == null) return null;
        return createChoiceView(entry, question.questionField, 0, minSize, maxSize, false);
    }

    /**
     * The entry's value for field: a picture (value type 1) or its text, fitted between minSize
     * and maxSize px. singleLine keeps the text on one line.
     */
    public View createChoiceView(DataEntry entry, String field, int padding, int minSize, int maxSize, boolean singleLine) {
        Context context = requireContext();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (entry.getValueType(field) == 1) {
            ImageView image = new ImageView(context);
            image.setImageResource(entry.getIntValue(field));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setPadding(padding, padding, padding, padding);
            image.setLayoutParams(params);
            return image;
        }
        AppCompatTextView text = new AppCompatTextView(context);
        text.setText(entry.getDisplayText(context, field));
        text.setGravity(Gravity.CENTER);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
        if (singleLine) {
            text.setMaxLines(1);
        }
        if (minSize > 0 && maxSize > minSize) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(text,
                    minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
        }
        text.setLayoutParams(params);
        return text;
    }
}
