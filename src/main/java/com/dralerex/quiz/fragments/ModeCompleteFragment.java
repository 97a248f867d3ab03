/*
 * Shows the end-of-mode screen: the score from the inherited result, and "Try Again" on the
 * continue label when that result failed. The three button clicks are handled by its binding
 * class, not here. setButtonsEnabled toggles clickability only while the view is bound, and
 * onDestroyView releases the bindings.
 */
package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import quiz.app.core.R;
import com.dralerex.quiz.modes.ModeFragment;
import quiz.model.QuizState;

public class ModeCompleteFragment extends ModeFragment {
    /**
     * The order of the ids is the order of the mButtons array, which setButtonsEnabled walks.
     */
    @BindViews({R.id.button_continue, R.id.button_main_menu, R.id.button_promo})
    public View[] mButtons;

    @BindView(R.id.text_continue) public TextView mContinueText;
    @BindView(R.id.text_result) public TextView mResultText;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.fragment_mode_complete, container, false);

        // Binding must happen before mResultText and mContinueText are used below.
        unbinder = ButterKnife.bind(this, view);

        // When no result is set, both texts keep their layout defaults.
        QuizState result = this.result;
        if (result != null) {
            mResultText.setText(requireContext().getString(R.string.Result__d, result.score));
            if (result.isFailed()) {
                mContinueText.setText(requireContext().getString(R.string.Try_Again));
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        // unbinder is null before the view is bound and after onDestroyView(). At those times
        // mButtons cannot be relied on, so the call is ignored.
        if (unbinder == null) return;

        for (View button : mButtons) {
            button.setClickable(enabled);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set to null after unbinding, so later setButtonsEnabled calls return early.
        unbinder.unbind();
        unbinder = null;
    }
}
