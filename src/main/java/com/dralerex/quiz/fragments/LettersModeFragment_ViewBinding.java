/*
 * Binds the letters-mode fragment's views, colors and pixel sizes from the inflated layout and
 * attaches four click handlers: continue, open hint, info hint and wiki. The open hint spends 10
 * coins to open slots that are already correct, or to place a letter. The info hint spends 5 coins
 * to show the next info text in one of the fragment's info views. The wiki button opens a link for
 * the first answer. Handlers read the fragment's quizState when tapped, so they depend on it being
 * set by then. unbind() reverses the binding and may run only once.
 */
package com.dralerex.quiz.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import audio.SoundPlayer;
import com.dralerex.quiz.game.shop.Wallet;
import com.dralerex.quiz.modes.LettersModel;
import quiz.app.core.Helper;
import quiz.app.core.R;
import quiz.model.DataEntry;
import quiz.app.core.util.ThemeUtils;

public class LettersModeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). A null value is how a second unbind() is
     * detected.
     */
    public LettersModeFragment target;

    /**
     * The four clickable views are kept so unbind() can remove their listeners. Otherwise the
     * anonymous listeners would keep a reference to the fragment.
     */
    public View continueView;

    public View openHintView;

    public View infoHintView;

    public View wikiView;

    public LettersModeFragment_ViewBinding(final LettersModeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // has another type, so a layout missing any of these ids cannot bind.
        target.mQuestionView = Utils.findRequiredViewAsType(source, R.id.question_view, "field 'mQuestionView'", FrameLayout.class);
        // A single lookup supplies both the button field and the view that receives the click
        // listener, which is why the description names both.
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueClick'");
        target.mContinueButton = Utils.castView(view, R.id.continue_button, "field 'mContinueButton'", Button.class);
        continueView = view;
        // DebouncingOnClickListener drops repeated taps until the main thread re-enables clicks,
        // so one fast double tap runs a handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.open_hint, "field 'mOpenHint' and method 'onOpenHintClick'");
        target.mOpenHint = Utils.castView(view, R.id.open_hint, "field 'mOpenHint'", Button.class);
        openHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Helper.getInstance();
                // The open hint costs 10 tokens. It is tried only on an unsolved question and only
                // when Wallet.coins.has(10) passes.
                if (!target.quizState.solved && Wallet.coins.has(10)) {
                    LettersModel state = target.quizState;
                    // revealed records that any revealAt call succeeded. opened records that a
                    // correct slot was newly locked in. success decides whether coins are charged.
                    boolean revealed = false;
                    boolean success = true;
                    boolean opened = false;
                    // First pass over unopened slots. A correctly filled slot is marked opened and
                    // written back with item.setValue. Every other slot gets a revealAt attempt.
                    for (MutableLiveData<LettersModel.Place> item : state.places) {
                        LettersModel.Place slot = item.getValue();
                        if (slot.opened) {
                            continue;
                        }
                        if (slot.isCorrect()) {
                            slot.opened = true;
                            // The same Place object is set again so observers of this LiveData are
                            // notified that the slot changed.
                            item.setValue(slot);
                            opened = true;
                            continue;
                        }
                        if (state.revealAt(slot.index)) {
                            revealed = true;
                        }
                    }
                    // The fallback runs only when no slot could be revealed. It looks for an empty
                    // slot and moves the matching spare letter into it.
                    if (!revealed) {
                        LettersModel.Place slot = state.findEmptySlot();
                        if (slot != null) {
                            LettersModel.Letter letter = state.findLetter(slot.expected);
                            // If no letter matches the slot's expected value, or moveLetter
                            // returns null, success falls back to opened. Example: one correct
                            // slot was opened, nothing was revealed, and the move failed; success
                            // is true and 10 coins are still charged.
                            if (letter == null || state.moveLetter(letter, slot, true) == null) {
                                success = opened;
                            }
                        } else {
                            // With no empty slot left, the hint counts only if the first pass
                            // opened something.
                            success = opened;
                        }
                    }
                    // Tokens are charged and letters redrawn only on success. The hint event is
                    // played even when nothing changed and nothing was charged.
                    if (success) {
                        // The charge is a negative add on the shared coin wallet.
                        Wallet.coins.add(-10);
                        target.updateLetters();
                    }
                    SoundPlayer.play(R.raw.hint);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.info_hint, "field 'mInfoHint' and method 'onInfoHintClick'");
        target.mInfoHint = Utils.castView(view, R.id.info_hint, "field 'mInfoHint'", Button.class);
        infoHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Helper.getInstance();
                LettersModel state = target.quizState;
                // index is read before the increment, so it still names the hint being shown. For
                // example, infoCount 0 reads getInfoRes(0), targets ids[0], and leaves
                // infoCount at 1.
                int index = state.infoCount;
                // A zero resource means there is no hint at this index.
                int infoRes = state.getInfoRes(index);
                // All three checks must pass: the question is unsolved, a hint exists at this
                // index, and 5 coins are available. Otherwise the tap does nothing, not even the
                // sound.
                if (!target.quizState.solved && infoRes != 0 && Wallet.coins.has(5)) {
                    View root = target.getView();
                    if (root != null) {
                        int[] ids = LettersModeFragment.infoViewIds;
                        // The index wraps over the available views. If there were three ids, index
                        // 3 would reuse ids[0].
                        TextView hintView = root.findViewById(ids[index % ids.length]);
                        if (hintView != null) {
                            // The 5-token charge and the step to the next hint happen only after
                            // a hint view was found, so a missing view costs and skips nothing.
                            Wallet.coins.add(-5);
                            state.infoCount++;
                            hintView.setText(ThemeUtils.letterText(target.requireContext(), infoRes));
                            hintView.setVisibility(View.VISIBLE);
                            hintView.startAnimation(AnimationUtils.loadAnimation(target.requireContext(), R.anim.slide_only_in_left_rel));
                            // This is checked after infoCount was incremented, so the button is
                            // disabled as soon as the last hint has been shown.
                            if (!target.quizState.hasMoreInfoHints()) {
                                Button infoHint = target.mInfoHint;
                                if (infoHint != null) {
                                    infoHint.setEnabled(false);
                                }
                            }
                            SoundPlayer.play(R.raw.hint);
                        }
                    }
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.button_wiki, "field 'mButtonWiki' and method 'onWikiClick'");
        target.mButtonWiki = Utils.castView(view, R.id.button_wiki, "field 'mButtonWiki'", Button.class);
        wikiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The wiki link is always looked up for answer 0 of the current state.
                DataEntry entry = target.quizState.getAnswer(0);
                String url = Helper.getLinks().getWikiUrl(target.requireContext(), entry);
                // A null url means no wiki link for the first choice. The tap still sounds.
                if (url != null) {
                    Helper.openUrl(target.requireActivity(), url);
                }
                SoundPlayer.play(R.raw.button);
            }
        });
        target.mLetters = Utils.findRequiredViewAsType(source, R.id.letters, "field 'mLetters'", ViewGroup.class);

        // The colors and sizes below are resolved once, from the source view's context, at bind
        // time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mColorGold = ContextCompat.getColor(context, R.color.colorGold);
        target.mColorLetterLabel = ContextCompat.getColor(context, R.color.colorLetterLabel);
        target.mColorLetterUnconfirmed = ContextCompat.getColor(context, R.color.colorLetterHard);
        target.mSmallestFontSize = res.getDimensionPixelSize(R.dimen.smallest_font_size);
        target.mQuestionFontSize = res.getDimensionPixelSize(R.dimen.question_font_size);
        target.mLetterPlaceWidth = res.getDimensionPixelSize(R.dimen.letter_place_width);
        target.mLetterPlaceHeight = res.getDimensionPixelSize(R.dimen.letter_place_height);
        target.mLetterPlaceSpace = res.getDimensionPixelSize(R.dimen.letter_place_space);
        target.mLetterPlaceMinTextSize = res.getDimensionPixelSize(R.dimen.letter_place_min_text_size);
        target.mLetterPlaceMaxTextSize = res.getDimensionPixelSize(R.dimen.letter_place_max_text_size);
    }

    @Override
    public void unbind() {
        LettersModeFragment target = this.target;
        // Calling unbind() twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionView = null;
        target.mContinueButton = null;
        target.mOpenHint = null;
        target.mInfoHint = null;
        target.mButtonWiki = null;
        target.mLetters = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        continueView.setOnClickListener(null);
        continueView = null;
        openHintView.setOnClickListener(null);
        openHintView = null;
        infoHintView.setOnClickListener(null);
        infoHintView = null;
        wikiView.setOnClickListener(null);
        wikiView = null;
    }
}
