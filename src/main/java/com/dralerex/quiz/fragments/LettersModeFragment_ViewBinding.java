package com.dralerex.quiz.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import a.h.e.a_2;
import a.n.p;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import quiz.app.core.Analytics;
import quiz.app.core.Feedback;
import quiz.app.core.Helper;
import quiz.app.core.R;
import quiz.app.core.model.Choice;
import quiz.app.core.modes.QuestionState;
import quiz.app.core.tokens.Tokens;
import quiz.app.core.util.ThemeUtils;

/**
 * Binds the letters-mode views, the four click handlers and the colour and size resources.
 * unbind() undoes only the view fields and the listeners.
 */
public class LettersModeFragment_ViewBinding implements Unbinder {
    public LettersModeFragment target;

    public View continueView;

    public View openHintView;

    public View infoHintView;

    public View wikiView;

    /**
     * Each clickable view is also kept in its own field so unbind() can detach its listener after
     * the target's fields are nulled.
     */
    public LettersModeFragment_ViewBinding(final LettersModeFragment target, View source) {
        this.target = target;

        View view;
        target.mQuestionView = c_2.b(source, R.id.question_view, "field 'mQuestionView'", FrameLayout.class);
        view = c_2.a(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueClick'");
        target.mContinueButton = c_2.a(view, R.id.continue_button, "field 'mContinueButton'", Button.class);
        continueView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onContinueClick();
            }
        });
        view = c_2.a(source, R.id.open_hint, "field 'mOpenHint' and method 'onOpenHintClick'");
        target.mOpenHint = c_2.a(view, R.id.open_hint, "field 'mOpenHint'", Button.class);
        openHintView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                Helper.getInstance();
                // The open hint costs 10 tokens. It is tried only on an unsolved question and only
                // when Tokens.bank.has(10) passes.
                if (!target.state.solved && Tokens.bank.has(10)) {
                    QuestionState state = target.state;
                    boolean revealed = false;
                    boolean success = true;
                    boolean opened = false;
                    // First pass over unopened slots. A correctly filled slot is marked opened and
                    // written back with item.b. Every other slot gets a revealAt attempt.
                    for (p<QuestionState.Slot> item : state.slots) {
                        QuestionState.Slot slot = item.a();
                        if (slot.opened) {
                            continue;
                        }
                        if (slot.isCorrect()) {
                            slot.opened = true;
                            item.b(slot);
                            opened = true;
                            continue;
                        }
                        if (state.revealAt(slot.position)) {
                            revealed = true;
                        }
                    }
                    // If the first pass revealed nothing, fall back to moving one matching letter
                    // into the first empty slot.
                    if (!revealed) {
                        // nothing revealed yet: move a matching letter into the next empty slot
                        QuestionState.Slot slot = state.findEmptySlot();
                        if (slot != null) {
                            QuestionState.Letter letter = state.findLetter(slot.letter);
                            // When the fallback cannot act (no empty slot, no matching letter, or
                            // moveLetter returned null), the hint still succeeds only if the first
                            // pass opened a slot.
                            if (letter == null || state.moveLetter(letter, slot, true) == null) {
                                success = opened;
                            }
                        } else {
                            success = opened;
                        }
                    }
                    // Tokens are charged and letters redrawn only on success. The hint event is
                    // logged even when nothing changed and nothing was charged.
                    if (success) {
                        Tokens.bank.add(-10);
                        target.updateLetters();
                    }
                    Analytics.log(Feedback.hint);
                }
            }
        });
        view = c_2.a(source, R.id.info_hint, "field 'mInfoHint' and method 'onInfoHintClick'");
        target.mInfoHint = c_2.a(view, R.id.info_hint, "field 'mInfoHint'", Button.class);
        infoHintView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                Helper.getInstance();
                QuestionState state = target.state;
                // index is read before the increment, so it still names the hint being shown. For
                // example, infoHintIndex 0 reads hintLetterAt(0), targets ids[0], and leaves
                // infoHintIndex at 1.
                int index = state.infoHintIndex;
                int letter = state.hintLetterAt(index);
                // A zero letter means there is no hint at this index, and the index is not
                // advanced.
                if (letter != 0) {
                    state.infoHintIndex++;
                } else {
                    letter = 0;
                }
                if (!target.state.solved && letter != 0 && Tokens.bank.has(5)) {
                    View root = target.H;
                    if (root != null) {
                        int[] ids = LettersModeFragment.hintViewIds;
                        // The modulo wraps the hint index onto the available hint views. With
                        // three ids, index 4 uses ids[1].
                        TextView hintView = (TextView) root.findViewById(ids[index % ids.length]);
                        if (hintView != null) {
                            // The 5-token charge happens only after a hint view was found, so a
                            // missing view costs nothing.
                            Tokens.bank.add(-5);
                            hintView.setText(ThemeUtils.letterText(target.I(), letter));
                            hintView.setVisibility(View.VISIBLE);
                            hintView.startAnimation(AnimationUtils.loadAnimation(target.I(), R.anim.slide_only_in_left_rel));
                            // The button is disabled once no further info hint remains, so it
                            // cannot be tapped for a hint that isn't there.
                            if (!target.state.hasMoreInfoHints()) {
                                Button infoHint = target.mInfoHint;
                                if (infoHint != null) {
                                    infoHint.setEnabled(false);
                                }
                            }
                            Analytics.log(Feedback.hint);
                        }
                    }
                }
            }
        });
        view = c_2.a(source, R.id.button_wiki, "field 'mButtonWiki' and method 'onWikiClick'");
        target.mButtonWiki = c_2.a(view, R.id.button_wiki, "field 'mButtonWiki'", Button.class);
        wikiView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                Choice choice = target.state.getChoice(0);
                String url = Helper.getLinks().getWikiUrl(target.I(), choice);
                // A null url means no wiki link for the first choice. The tap is still logged.
                if (url != null) {
                    Helper.openUrl(target.H(), url);
                }
                Analytics.log(Feedback.button);
            }
        });
        target.mLetters = c_2.b(source, R.id.letters, "field 'mLetters'", ViewGroup.class);

        // Colours and pixel sizes are read once, from the source view's context. unbind() leaves
        // them in place.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mColorGold = a_2.a(context, R.color.colorGold);
        target.mColorLetterLabel = a_2.a(context, R.color.colorLetterLabel);
        target.mColorLetterUnconfirmed = a_2.a(context, R.color.colorLetterHard);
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
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionView = null;
        target.mContinueButton = null;
        target.mOpenHint = null;
        target.mInfoHint = null;
        target.mButtonWiki = null;
        target.mLetters = null;

        // Listeners are detached so the views stop holding the handlers, which reference the
        // fragment.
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
