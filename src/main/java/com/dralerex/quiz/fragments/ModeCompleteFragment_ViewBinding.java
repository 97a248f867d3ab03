package com.dralerex.quiz.fragments;

import android.view.View;
import android.widget.TextView;

import a.k.a.k;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.dralerex.quiz.QuizActivity;

import quiz.app.core.Analytics;
import quiz.app.core.Feedback;
import quiz.app.core.R;
import quiz.app.core.dialogs.PromoDialog;
import quiz.app.core.model.QuizState;
import quiz.app.core.modes.Progress;
import quiz.app.core.tokens.Tokens;

/**
 * Binds the result texts, the three button handlers and the mButtons array.
 */
public class ModeCompleteFragment_ViewBinding implements Unbinder {
    public ModeCompleteFragment target;

    public View continueView;

    public View mainMenuView;

    public View promoView;

    public ModeCompleteFragment_ViewBinding(final ModeCompleteFragment target, View source) {
        this.target = target;

        View view;
        target.mContinueText = c_2.b(source, R.id.text_continue, "field 'mContinueText'", TextView.class);
        target.mResultText = c_2.b(source, R.id.text_result, "field 'mResultText'", TextView.class);
        view = c_2.a(source, R.id.button_continue, "method 'onContinue'");
        continueView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                QuizFragment quizFragment = target.getQuizFragment();
                QuizState result = target.result;
                // Without a quiz fragment or a result, continue only logs.
                if (quizFragment != null && result != null) {
                    // After a failed result, stats are cleared and progress is reset and
                    // recomputed for the current mode before the quiz continues.
                    if (result.isFailed()) {
                        Progress progress = quizFragment.progress;
                        if (progress != null) {
                            progress.stats.clear();
                            progress.reset();
                            quizFragment.progress.update(quizFragment.mode);
                        }
                    }
                    quizFragment.continueQuiz();
                    Tokens.bank.update(false);
                }
                Analytics.log(Feedback.fly);
            }
        });
        view = c_2.a(source, R.id.button_main_menu, "method 'onMainMenu'");
        mainMenuView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // Only a QuizActivity host can return to the main menu. Other hosts just log the
                // tap.
                if (target.h() instanceof QuizActivity) {
                    ((QuizActivity) target.h()).returnTo("main-menu-transaction");
                }
                Analytics.log(Feedback.button);
            }
        });
        view = c_2.a(source, R.id.button_promo, "method 'onPromo'");
        promoView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                a.k.a.c_2 dialog = new PromoDialog();
                k manager = target.s_2;
                // The dialog is shown only when a manager exists and manager.a("dialog") returns
                // null. It is shown under the same "dialog" tag.
                if (manager != null && manager.a("dialog") == null) {
                    dialog.b(manager, "dialog");
                }
                Analytics.log(Feedback.button);
            }
        });
        // The array order must match the @BindViews order in ModeCompleteFragment: continue, main
        // menu, promo.
        target.mButtons = c_2.a(new View[] {
                c_2.a(source, R.id.button_continue, "field 'mButtons'"),
                c_2.a(source, R.id.button_main_menu, "field 'mButtons'"),
                c_2.a(source, R.id.button_promo, "field 'mButtons'")
        });
    }

    @Override
    public void unbind() {
        ModeCompleteFragment target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
