/*
 * Binds the mode-complete screen's two texts and three buttons and attaches their click handlers.
 * Continue restarts progress when the result failed, then resumes the quiz through the parent
 * QuizFragment and updates the coin wallet. Main menu asks a hosting QuizActivity to return to the
 * main menu. Promo shows a PromoDialog unless one is already shown. Every handler plays a sound
 * even when it did nothing else. unbind() clears the fields and listeners and throws if called
 * twice.
 */
package com.dralerex.quiz.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerex.quiz.QuizActivity;

import audio.SoundPlayer;
import com.dralerex.quiz.game.shop.Wallet;
import quiz.app.core.R;
import quiz.app.core.dialogs.PromoDialog;
import quiz.model.QuizState;
import quiz.app.core.modes.Progress;

public class ModeCompleteFragment_ViewBinding implements Unbinder {
    public ModeCompleteFragment target;

    public View continueView;

    public View mainMenuView;

    public View promoView;

    public ModeCompleteFragment_ViewBinding(final ModeCompleteFragment target, View source) {
        this.target = target;

        View view;
        target.mContinueText = Utils.findRequiredViewAsType(source, R.id.text_continue, "field 'mContinueText'", TextView.class);
        target.mResultText = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'mResultText'", TextView.class);
        // No field is bound to this button here. The view is kept only for its listener, and
        // mButtons is filled at the end by separate lookups.
        view = Utils.findRequiredView(source, R.id.button_continue, "method 'onContinue'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                QuizFragment quizFragment = target.getQuizFragment();
                QuizState result = target.result;
                // Without a QuizFragment or a result, the tap only plays the sound.
                if (quizFragment != null && result != null) {
                    // A failed result clears the progress stats and resets the progress before
                    // continuing, so the next run starts fresh. A passed result continues with its
                    // progress intact.
                    if (result.isFailed()) {
                        Progress progress = quizFragment.progress;
                        if (progress != null) {
                            progress.stats.clear();
                            progress.reset();
                            // quizFragment.progress is read again here, and it is the same object
                            // as the local progress that was just reset.
                            quizFragment.progress.update(quizFragment.mode);
                        }
                    }
                    quizFragment.continueQuiz();
                    Wallet.coins.update(false);
                }
                SoundPlayer.play(R.raw.fly);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_main_menu, "method 'onMainMenu'");
        mainMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instanceof check also covers a detached fragment, where getActivity() is
                // null and the test is false.
                if (target.getActivity() instanceof QuizActivity) {
                    ((QuizActivity) target.getActivity()).returnTo("main-menu-transaction");
                }
                SoundPlayer.play(R.raw.button);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_promo, "method 'onPromo'");
        promoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A new dialog is built on every tap, even when the tag check below prevents
                // showing it.
                DialogFragment dialog = new PromoDialog();
                FragmentManager manager = target.getParentFragmentManager();
                // The dialog is shown only when a manager exists and
                // manager.findFragmentByTag("dialog") returns null. It is shown under the same
                // "dialog" tag.
                if (manager != null && manager.findFragmentByTag("dialog") == null) {
                    dialog.show(manager, "dialog");
                }
                SoundPlayer.play(R.raw.button);
            }
        });
        // The order matches the @BindViews annotation on mButtons. Each lookup is a required one,
        // so all three views are present.
        target.mButtons = Utils.arrayFilteringNull(new View[] {
                Utils.findRequiredView(source, R.id.button_continue, "field 'mButtons'"),
                Utils.findRequiredView(source, R.id.button_main_menu, "field 'mButtons'"),
                Utils.findRequiredView(source, R.id.button_promo, "field 'mButtons'")
        });
    }

    @Override
    public void unbind() {
        ModeCompleteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated call is rejected by the check above.
        this.target = null;

        target.mContinueText = null;
        target.mResultText = null;
        target.mButtons = null;

        continueView.setOnClickListener(null);
        continueView = null;
        mainMenuView.setOnClickListener(null);
        mainMenuView = null;
        promoView.setOnClickListener(null);
        promoView = null;
    }
}
