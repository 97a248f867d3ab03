package com.dralerex.quiz.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quiz.app.core.R;

/**
 * Binds the four answer buttons (each tap goes to onButtonClicked), the question view and the
 * font sizes and padding. unbind() undoes only the view fields and the listeners.
 */
public class MultipleModeFragment_ViewBinding implements Unbinder {
    public MultipleModeFragment target;

    // The clickable views, in the order of MultipleModeFragment.answerButtonIds.
    public View[] buttonViews;

    public MultipleModeFragment_ViewBinding(final MultipleModeFragment target, View source) {
        this.target = target;

        buttonViews = new View[MultipleModeFragment.answerButtonIds.length];
        for (int i = 0; i < buttonViews.length; i++) {
            View view = Utils.findRequiredView(source, MultipleModeFragment.answerButtonIds[i],
                    "field 'mButtons' and method 'onButtonClicked'");
            buttonViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onButtonClicked(v);
                }
            });
        }
        target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'mQuestionView'", FrameLayout.class);
        // The array order must match the @BindViews order in MultipleModeFragment.
        target.mButtons = Utils.arrayFilteringNull(new ViewGroup[] {
                Utils.findRequiredViewAsType(source, R.id.answer_button1, "field 'mButtons'", ViewGroup.class),
                Utils.findRequiredViewAsType(source, R.id.answer_button2, "field 'mButtons'", ViewGroup.class),
                Utils.findRequiredViewAsType(source, R.id.answer_button3, "field 'mButtons'", ViewGroup.class),
                Utils.findRequiredViewAsType(source, R.id.answer_button4, "field 'mButtons'", ViewGroup.class)
        });

        // Pixel sizes are read once, from the source view's context. unbind() leaves them in place.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mQuestionFontSize = res.getDimensionPixelSize(R.dimen.question_font_size);
        target.mSmallestFontSize = res.getDimensionPixelSize(R.dimen.smallest_font_size);
        target.mAnswerFontSize = res.getDimensionPixelSize(R.dimen.answer_font_size);
        target.mAnswerPadding = res.getDimensionPixelSize(R.dimen.answer_padding);
    }

    @Override
    public void unbind() {
        MultipleModeFragment target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtons = null;
        target.mQuestionView = null;

        for (View view : buttonViews) {
            view.setOnClickListener(null);
        }
        buttonViews = null;
    }
}
