/*
 * Runs a four-choice question screen. onCreate obtains the MultipleViewModel and builds three
 * multiply tints, and onCreateView refuses any question whose entry count is not 4. Otherwise it
 * fills the question view and the four answer buttons, then restores each button's answered state
 * from the view model. A tap tints the button by whether its index equals the question's selected
 * index. A correct tap locks every button, may award a coin and advances the quiz; a wrong tap
 * updates progress. The answered ids and the locked flag live in the view model, so a recreated
 * view shows the same state. Enter and exit transitions slide the buttons and fade or hold the
 * question.
 */
package com.dralerex.quiz.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import audio.SoundPlayer;
import com.dralerex.quiz.game.shop.Wallet;
import com.dralerex.quiz.modes.ModeFragment;
import quiz.app.core.Helper;
import quiz.app.core.R;
import quiz.model.DataEntry;
import quiz.model.Question;
import quiz.model.QuizFlag;
import quiz.model.QuizState;
import quiz.app.core.modes.MultipleViewModel;
import app.quiz.core.util.DeviceUtils;
import quiz.app.core.util.SlowInterpolator;
import quiz.app.core.util.ThemeUtils;

public class MultipleModeFragment extends ModeFragment {
    /**
     * answerButtonIds fixes the button order. buttonIndexById maps a button id back to its index.
     * Both are built once in the static block.
     */
    public static final int[] answerButtonIds;
    public static final SparseIntArray buttonIndexById;
    public static final Interpolator interpolator;

    @BindViews({R.id.answer_button1, R.id.answer_button2, R.id.answer_button3, R.id.answer_button4})
    public ViewGroup[] mButtons;

    @BindView(R.id.question_view)
    public FrameLayout mQuestionView;

    @BindDimen(R.dimen.question_font_size)
    public int mQuestionFontSize;
    @BindDimen(R.dimen.smallest_font_size)
    public int mSmallestFontSize;

    @BindDimen(R.dimen.answer_font_size)
    public int mAnswerFontSize;
    @BindDimen(R.dimen.answer_padding)
    public int mAnswerPadding;

    /**
     * These stay null until onCreate() builds them.
     */
    public ColorFilter normalFilter;
    public ColorFilter correctFilter;
    public ColorFilter wrongFilter;

    public Unbinder unbinder;

    /**
     * This holds the question, the answered button ids and the locked flag across view recreation.
     */
    public MultipleViewModel viewModel;

    static {
        // The order defines the answer index: answer_button1 is index 0. This is compared against
        // question.getSelectedIndex().
        answerButtonIds = new int[] {
                R.id.answer_button1,
                R.id.answer_button2,
                R.id.answer_button3,
                R.id.answer_button4,
        };

        // SparseIntArray.get returns 0 for an id it does not hold, so an unknown view id would be
        // treated as index 0.
        buttonIndexById = new SparseIntArray();
        interpolator = new SlowInterpolator();

        for (int i = 0; i < answerButtonIds.length; i++) {
            buttonIndexById.put(answerButtonIds[i], i);
        }
    }
    @Override
    public void selectAnswer() {
        // selectAnswer taps the button at the question's selected index, the one markButton counts
        // as correct, so the full click path runs: tint, lock, reward and advance. An index
        // outside 0..3 is ignored.
        Question question = viewModel.question;
        if (question == null) return;

        int answer = question.getSelectedIndex();
        if (answer >= 0 && answer < mButtons.length) {
            onButtonClicked(mButtons[answer]);
        }
    }

    @Override
    public void restoreAnswer() {
        // Unlike selectAnswer, this only tints and disables the button. It does not notify the
        // QuizFragment or play a sound.
        if (mButtons == null || viewModel == null) return;
        Question question = viewModel.question;
        if (question == null) return;

        int answer = question.getSelectedIndex();
        if (answer >= 0 && answer < mButtons.length) {
            markButton(mButtons[answer]);
        }
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView returned no view, so there is nothing to unbind.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Question question = viewModel.question;
        // A null view means no unbinder, so setButtonsEnabled and createExitTransition return
        // early for this fragment.
        if (question == null || question.getEntryCount() != 4) {
            Helper.warn("question == null || question.getEntryCount() != 4");
            return null;
        }

        String answerField = question.answerField;

        View view = inflater.inflate(R.layout.fragment_multiple_mode, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The guideline is moved before any content is added, while the view is not yet laid out,
        // so the new percent is used at first layout.
        adjustGuideline(view, question);

        View contentView = resolveQuestionView(question, mSmallestFontSize, mQuestionFontSize);
        if (contentView != null) {
            mQuestionView.addView(contentView);
        }

        // The entry count was checked to be 4 above, matching the four bound buttons, so
        // getEntry(i) stays in range.
        for (int i = 0; i < mButtons.length; i++) {
            DataEntry entry = question.getEntry(i);
            if (entry == null) continue;

            contentView = createChoiceView(entry, answerField, mAnswerPadding, mSmallestFontSize, mAnswerFontSize, false);
            if (contentView != null) {
                mButtons[i].addView(contentView);
            }
            // Answered buttons are looked up by view id, so a recreated view gets its correct or
            // wrong tint back, while the others get the neutral tint.
            if (viewModel.isAnswered(mButtons[i].getId())) {
                markButton(mButtons[i]);
            } else {
                Drawable bg = mButtons[i].getBackground();
                if (bg != null) {
                    bg.setColorFilter(normalFilter);
                }
            }
        }
        // After a correct answer, locked keeps every button unclickable in the new view as well.
        if (viewModel.locked) {
            for (ViewGroup btn : mButtons) {
                btn.setClickable(false);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getModel(MultipleViewModel.class, savedInstanceState);

        Context context = requireContext();

        // The MULTIPLY mode tints the button background with the theme color, or with the fallback
        // color when the attribute is not set.
        normalFilter = new PorterDuffColorFilter(ThemeUtils.resolveColor(context, R.attr.colorButton, R.color.colorLightButton), PorterDuff.Mode.MULTIPLY);
        correctFilter = new PorterDuffColorFilter(ThemeUtils.resolveColor(context, R.attr.colorButtonCorrect, R.color.colorCorrectAnswer), PorterDuff.Mode.MULTIPLY);
        wrongFilter = new PorterDuffColorFilter(ThemeUtils.resolveColor(context, R.attr.colorButtonWrong, R.color.colorWrongAnswer), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        if (unbinder == null) return;

        for (View button : mButtons) {
            // An answered button stays unclickable even when enabled is true. For example, after a
            // wrong tap on button 2, enabling the buttons leaves buttons 1, 3 and 4 clickable.
            button.setClickable(viewModel.isAnswered(button.getId()) ? false : enabled);
        }
    }

    @OnClick({R.id.answer_button1, R.id.answer_button2, R.id.answer_button3, R.id.answer_button4})
    public void onButtonClicked(View view) {
        // markButton runs first, so the tapped button is disabled and recorded in the view model
        // before any other step.
        boolean correct = markButton(view);
        if (correct) {
            // Locking is recorded in the view model, so it survives view recreation through
            // onCreateView.
            viewModel.locked = true;

            for (ViewGroup btn : mButtons) {
                btn.setClickable(false);
            }
            Question question = viewModel.question;
            if (question != null && question.flags.contains(QuizFlag.BONUS_HINTS_FOR_CORRECT_ANSWER)) {
                // The bonus coin is added only for a correct answer and only when the question
                // carries this flag.
                Wallet.coins.add(1);
            }
        }

        QuizFragment quizFragment = getQuizFragment();
        if (quizFragment != null) {
            Rect rect = null;
            // The tapped rect is converted into the root view's coordinates for onAnswer. If the
            // conversion throws, the rect stays in button coordinates. If the root view is not a
            // ViewGroup, null is passed.
            if (getView() instanceof ViewGroup) {
                rect = new Rect();
                view.getDrawingRect(rect);
                try {
                    ((ViewGroup) getView()).offsetDescendantRectToMyCoords(view, rect);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            // onAnswer receives the result and the button's location before the quiz is advanced
            // or progress is updated.
            quizFragment.onAnswer(correct, rect);

            if (correct) {
                quizFragment.nextQuestion();
            } else {
                // A wrong answer does not advance. The remaining buttons stay clickable for
                // another try.
                quizFragment.progress.update(1);
            }
        }

        if (correct) {
            SoundPlayer.play(R.raw.win);
        } else {
            SoundPlayer.play(R.raw.wrong);
        }
    }

    public final boolean markButton(View view) {
        // Disabling the tapped button first means the same wrong answer cannot be chosen twice.
        view.setClickable(false);
        viewModel.markAnswered(view.getId());

        boolean correct = false;
        int answerIndex = buttonIndexById.get(view.getId());
        Question question = viewModel.question;
        if (question != null) {
            // Correctness is the index comparison. Example: a selected index of 2 and a tap on
            // answer_button3, which maps to 2, gives correct.
            correct = question.getSelectedIndex() == answerIndex;
        }

        ColorFilter colorFilter = correct ? correctFilter : wrongFilter;
        // The filters are created in onCreate(). Before that, the background is left untouched.
        if (colorFilter != null) {
            Drawable bg = view.getBackground();
            if (bg != null) {
                bg.setColorFilter(colorFilter);
            }
        }

        return correct;
    }

    public void adjustGuideline(View view, Question question) {
        DataEntry entry = question.getCurrentEntry();
        if (entry == null) return;

        // only choice types 1 and 5 move the guideline
        switch (entry.getValueType(question.answerField)) {
            case 1:
            case 5:
                break;

            default:
                return;
        }

        // On a tablet the guideline sits at 20% of the layout; otherwise it sits at 33%.
        float percent = DeviceUtils.isTablet(getActivity()) ? 0.2f : 0.33f;

        View guideline = view.findViewById(R.id.guideline);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)guideline.getLayoutParams();
        params.guidePercent = percent;
    }

    @Override
    public Transition createEnterTransition(int defaultTime, int delay) {
        // The enter slide targets ids rather than view objects, so it can be set up before this
        // fragment's view exists.
        Slide slide = new Slide(Gravity.END);
        for (int id : answerButtonIds) {
            slide.addTarget(id);
        }

        // A null propagation lets all four buttons slide together, with no staggered start delays.
        slide.setPropagation(null);
        slide.setDuration(defaultTime);
        slide.setInterpolator(interpolator);

        QuizState quizState = getQuizState();
        Transition questionTransition;
        if (quizState != null && quizState.hasFlag(QuizFlag.NO_QUESTION_ANIMATION)) {
            questionTransition = new NoAnimationVisibility();
        } else {
            questionTransition = new Fade(Fade.IN);
        }
        questionTransition.addTarget(R.id.question_view);
        // The question transition lasts a third of the default time. With a default time of 300 ms
        // it takes 100 ms, while the slide takes 300.
        questionTransition.setDuration(defaultTime / 3);

        TransitionSet set = new TransitionSet()
                .addTransition(slide)
                .addTransition(questionTransition);

        if (delay > 0) {
            set.setStartDelay(delay);
        }

        // The set is both registered as the fragment's enter transition and returned to the
        // caller.
        setEnterTransition(set);

        return set;
    }

    @Override
    public Transition createExitTransition(int defaultTime, int delay, boolean animateQuestion) {
        // Without bound views there is nothing to target, so no exit transition is set.
        if (unbinder == null) return null;

        Slide slide = new Slide(Gravity.START);
        for (View btn : mButtons) {
            slide.addTarget(btn);
        }

        slide.setPropagation(null);
        slide.setInterpolator(interpolator);

        QuizState quizState = getQuizState();
        Transition questionTransition;
        // The question is held still only when animateQuestion is false and the quiz has the
        // NO_QUESTION_ANIMATION flag; otherwise it fades out.
        if (!animateQuestion && quizState != null && quizState.hasFlag(QuizFlag.NO_QUESTION_ANIMATION)) {
            questionTransition = new NoAnimationVisibility();
        } else {
            questionTransition = new Fade(Fade.OUT);
        }
        questionTransition.addTarget(mQuestionView);

        TransitionSet set = new TransitionSet()
                .addTransition(slide)
                .addTransition(questionTransition)
                .setDuration(defaultTime);

        if (delay > 0) {
            set.setStartDelay(delay);
        }
        setExitTransition(set);

        return set;
    }

    /**
     * Both callbacks return an animator with no property holders. The targeted view takes part in
     * the transition but appears or disappears with no visible animation.
     */
    public static class NoAnimationVisibility extends Visibility {
        @Override
        public Animator onAppear(final ViewGroup sceneRoot, final View view, TransitionValues startValues, TransitionValues endValues) {
            return ObjectAnimator.ofPropertyValuesHolder(view);
        }

        @Override
        public Animator onDisappear(final ViewGroup sceneRoot, final View view, TransitionValues startValues, TransitionValues endValues) {
            return ObjectAnimator.ofPropertyValuesHolder(view);
        }
    }
}
