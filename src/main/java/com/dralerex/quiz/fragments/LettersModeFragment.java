/*
 * Runs one letters-mode question, where the player fills answer places by tapping letter tiles.
 * onCreate must run first: it gets the LettersModel, picks the letter resource and alphabet, fills
 * the question and, when the model has none, creates one LiveData per tile and per letter place.
 * onCreateView then binds the layout and sends tile taps to the model's enterLetter. It redraws
 * tiles and places from their LiveData and builds the place row from the question's placeholders.
 * Once the model reports solved, showAnsweredState swaps in the solved screen, and onContinueClick
 * asks the quiz fragment for the next question.
 */
package com.dralerex.quiz.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.Transition;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralerex.quiz.R;
import audio.SoundPlayer;
import com.dralerex.quiz.game.GameInfo;
import com.dralerex.quiz.game.shop.Wallet;
import com.dralerex.quiz.modes.LettersModel;
import com.dralerex.quiz.modes.ModeFragment;
import quiz.model.ChemicalList;
import quiz.model.LetterKind;
import quiz.model.LettersQuestion;
import com.dralerex.quiz.questions.WikiLinks;
import com.dralerex.quiz.utils.StringUtils;
import com.dralerex.quiz.utils.ViewUtils;
import com.dralerex.quiz.views.Label;
import com.dralerex.quiz.views.LetterPlacesLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LettersModeFragment extends ModeFragment {

    /**
     * Info text views filled in order: hint i goes to entry i % 2, so a third hint would overwrite
     * the first view.
     */
    public static final int[] infoViewIds = {R.id.info_view1, R.id.info_view2};

    // Views
    @BindDimen(R.dimen.smallest_font_size) public int mSmallestFontSize;
    /**
     * Size limits passed to resolveQuestionView when the question content is built.
     */
    @BindDimen(R.dimen.question_font_size) public int mQuestionFontSize;

    @BindView(R.id.question_view) public FrameLayout mQuestionView;
    /**
     * Content built by resolveQuestionView and added to mQuestionView; it stays null when the
     * question has no view.
     */
    public View questionContent;
    @BindView(R.id.letters) public ViewGroup mLetters;
    @BindView(R.id.continue_button) public Button mContinueButton;
    @BindView(R.id.button_wiki) public Button mButtonWiki;
    @BindView(R.id.open_hint) public Button mOpenHint;
    @BindView(R.id.info_hint) public Button mInfoHint;

    /**
     * The three tints are loaded in onCreate, before any view uses them: place backgrounds, a
     * wrong-letter flash and the tint a tile returns to after that flash.
     */
    public ColorStateList letterPlaceTint;
    public ColorStateList wrongButtonTint;
    public ColorStateList imageTint;

    /**
     * Pixel bounds for letter place and label autosizing; the max is also the starting text size
     * of each place.
     */
    @BindDimen(R.dimen.letter_place_min_text_size) public int mLetterPlaceMinTextSize;
    @BindDimen(R.dimen.letter_place_max_text_size) public int mLetterPlaceMaxTextSize;
    @BindDimen(R.dimen.letter_place_width) public int mLetterPlaceWidth;
    @BindDimen(R.dimen.letter_place_height) public int mLetterPlaceHeight;
    @BindDimen(R.dimen.letter_place_space) public int mLetterPlaceSpace;
    @BindColor(R.color.colorLetterLabel) public int mColorLetterLabel;
    @BindColor(R.color.colorGold) public int mColorGold;
    /**
     * Color for a place whose letter is entered but not confirmed; confirmed places turn gold.
     */
    @BindColor(R.color.colorLetterHard) public int mColorLetterUnconfirmed;

    /**
     * Non-null only while the view exists; setButtonsEnabled reads it to tell whether views are
     * bound.
     */
    public Unbinder unbinder;

    /**
     * Tile buttons in the order ViewUtils.collectViews finds them, so entry i must be the button
     * for model letter i. Null when the question opens already answered.
     */
    public List<Button> letterButtons;
    /**
     * One text view per LETTER_PLACE placeholder, in placeholder order, matching the place indices
     * created in onCreate.
     */
    public List<TextView> letterPlaces;

    public Typeface letterTypeface;
    /**
     * Read from the "hard-flag" argument; in hard mode a rejected letter has no penalty.
     */
    public boolean hardMode;

    public LettersModel quizState;

    /**
     * Clearing unbinder makes setButtonsEnabled a no-op once the view is gone. Nulling the lists
     * drops references to views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
        letterButtons = null;
        letterPlaces = null;
    }

    /**
     * Back on a solved question advances. Otherwise it reveals the answer, which scores nothing and
     * counts a mistake, and shows the answered screen.
     */
    @Override
    public void onBackPressed() {
        // Nothing happens until onCreate has set the model.
        if (quizState != null) {
            if (quizState.solved) {
                onContinueClick();
            } else {
                // showAnsweredState below acts only if the model reports solved after this reveal.
                quizState.revealAnswer();
                QuizFragment quiz = getQuizFragment();
                if (quiz != null) {
                    quiz.showAnswer(false, null);
                }
                showAnsweredState();
            }
        }
    }

    /**
     * Precondition: onCreateView has built letterPlaces and bound the buttons, since both are used
     * here without a view check.
     */
    public final void showAnsweredState() {
        if (!quizState.solved) {
            // The game is not yet completed, nothing to do.
            return;
        }

        QuizFragment quiz = getQuizFragment();
        if (quiz != null) {
            quiz.showAnswer(true, null);
        }

        // letterButtons is null when the question opened already answered, so the tile loop is
        // guarded.
        if (letterButtons != null) {
            for (View button : letterButtons) {
                button.setClickable(false);
            }
        }
        for (TextView label : letterPlaces) {
            label.setClickable(false);
            label.setTextColor(mColorGold);
        }
        mOpenHint.setClickable(false);
        mInfoHint.setClickable(false);

        Animation slideInRight = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right);
        Animation slideOutLeft1 = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_left);
        Animation slideOutLeft2 = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_left);
        mContinueButton.setVisibility(View.VISIBLE);
        mContinueButton.startAnimation(slideInRight);
        mContinueButton.setClickable(true);

        // fillAfter keeps the tiles and hint button at their slid-out position after the animation
        // ends instead of snapping back.
        slideOutLeft1.setFillAfter(true);
        mLetters.startAnimation(slideOutLeft1);

        slideOutLeft2.setFillAfter(true);
        mOpenHint.startAnimation(slideOutLeft2);

        if (mInfoHint != null && mInfoHint.getVisibility() == View.VISIBLE) {
            Animation slideOutLeft3 = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_left);
            slideOutLeft3.setFillAfter(true);
            mInfoHint.startAnimation(slideOutLeft3);
        }

        // The wiki button appears only when a link exists for the first answer.
        if (WikiLinks.isAvailable(quizState.getAnswer(0))) {
            Animation slideInRightWiki = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right);
            mButtonWiki.setVisibility(View.VISIBLE);
            mButtonWiki.startAnimation(slideInRightWiki);
            mButtonWiki.setClickable(true);
        }

        SoundPlayer.play(R.raw.win);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letters_mode, container, false);
        // Views are bound before quizState is read, so the early return below still leaves a bound
        // view.
        unbinder = ButterKnife.bind(this, view);

        // quizState comes from onCreate, which the fragment lifecycle runs before this method.
        LettersQuestion question = (LettersQuestion) quizState.question;
        if (question == null) {
            return view;
        }

        // Show the question
        questionContent = resolveQuestionView(question, mSmallestFontSize, mQuestionFontSize);
        if (questionContent != null) {
            mQuestionView.addView(questionContent);
        }

        // The answer is already shown: hide the buttons that only make sense while the game is in progress.
        if (quizState.solved || question.answered){
            mLetters.setVisibility(View.GONE);
            mOpenHint.setVisibility(View.GONE);
            mInfoHint.setVisibility(View.GONE);
            mContinueButton.setVisibility(View.VISIBLE);
            mContinueButton.setClickable(!question.answered);
            if (WikiLinks.isAvailable(quizState.getAnswer(0))) {
                mButtonWiki.setVisibility(View.VISIBLE);
                mButtonWiki.setClickable(true);
            } else {
                mButtonWiki.setVisibility(View.GONE);
            }
            quizState.revealAnswer();
            quizState.solved = true;
        } else {
            // Init letter buttons.
            letterButtons = new ArrayList<>();
            // Fills the list with every Button under mLetters. The collection order becomes the
            // index passed to enterLetter.
            ViewUtils.collectViews(letterButtons, mLetters, true, Button.class);

            for (int i = 0; i < letterButtons.size(); i++) {
                Button button = letterButtons.get(i);
                int pos = i; // Effectively final copy for the lambda.
                // enterLetter returns the updated place, or null when the letter is not taken. On
                // success the sound pitch rises with the place index: index 5 gives 0.9 + 0.2 =
                // 1.1.
                button.setOnClickListener(v -> {
                    if (hardMode) {
                        LettersModel.Place updated = quizState.enterLetter(pos, false);
                        if (updated != null) {
                            SoundPlayer.getInstance().play(R.raw.right, 0.9f + 0.04f * updated.index);
                        }
                    } else {
                        // In normal mode a null result counts one mistake, flashes the tile with
                        // the wrong tint and plays the wrong sound.
                        LettersModel.Place updated = quizState.enterLetter(pos, true);
                        if (updated != null) {
                            SoundPlayer.getInstance().play(R.raw.right, 0.9f + 0.04f * updated.index);
                        } else {
                            QuizFragment quiz = getQuizFragment();
                            if (quiz != null) {
                                quiz.mistakes.add(1);
                            }
                            if (v != null) {
                                ViewCompat.setBackgroundTintList(v, wrongButtonTint);
                                v.animate().cancel();
                                // A scaleX(1) animation on a tile already at scale 1 changes
                                // nothing visible; it only serves as a 500 ms timer whose end
                                // action restores the normal tint. The cancel first stops an
                                // earlier pending restore.
                                v.animate()
                                        .scaleX(1)
                                        .setDuration(500)
                                        .withEndAction(() -> ViewCompat.setBackgroundTintList(v, imageTint));
                            }
                            SoundPlayer.play(R.raw.wrong);
                        }
                    }

                    // Runs after every tap, so the letter that completes the answer switches the
                    // screen at once.
                    showAnsweredState();
                });
                if (letterTypeface != null) {
                    button.setTypeface(letterTypeface);
                }
            }

            // Enable/disable buttons when available letters change.
            for (int i = 0; i < quizState.letters.size(); i++) {
                // Observers are tied to the view lifecycle, so they stop with the view. A hidden
                // letter, or any letter once solved, leaves a blank tile that cannot be tapped or
                // used.
                quizState.letters.get(i).observe(getViewLifecycleOwner(), letter -> {
                    Button button = letterButtons.get(letter.index);
                    button.setClickable(!letter.hidden && !quizState.solved);
                    button.setEnabled(!letter.hidden && !quizState.solved);
                    button.setText(letter.hidden ? "" : letter.text);
                });
            }

            // Open letter hint
            StringBuilder openHint = new StringBuilder(getString(R.string.OPEN)).append('\n');
            openHint.append(10).append('$');
            int textSize = (int) mOpenHint.getTextSize();
            mOpenHint.setText(StringUtils.withIcon(requireContext(),
                    openHint.toString(), R.drawable.icon_hint_copy,
                    textSize, textSize, false));

            // Additional information hint
            if (quizState.infoCount > 0 || quizState.getInfoRes(0) != 0) {
                StringBuilder infoHint = new StringBuilder(getString(R.string.Info)).append('\n');
                infoHint.append(5).append('$');
                int size = (int) mInfoHint.getTextSize();
                mInfoHint.setText(StringUtils.withIcon(requireContext(),
                        infoHint.toString(), R.drawable.icon_hint_copy, size, size, false));
                mInfoHint.setEnabled(quizState.canShowInfo());
                mInfoHint.setVisibility(View.VISIBLE);
            }
        }

        // Info texts already unlocked are restored, whether or not the question is answered.
        int numHints = quizState.infoCount;
        for (int i = 0; i < numHints; i++) {
            TextView hintView = view.findViewById(infoViewIds[i % infoViewIds.length]);
            if (hintView != null) {
                hintView.setText(quizState.getInfoRes(i));
                hintView.setVisibility(View.VISIBLE);
            }
        }

        // Create views for letter places, populate.
        // Add place holders and labels, if any.
        if (quizState.question != null) {
            letterPlaces = new ArrayList<>();
            LetterPlacesLayout placesLayout = view.findViewById(R.id.letter_places);
            // Collects consecutive LABEL placeholders so that they become one Label view.
            StringBuilder labelContent = new StringBuilder(10);
            for (Pair<LetterKind, String> placeholder : ((LettersQuestion) quizState.question).placeholders) {
                if (placeholder.first == LetterKind.LABEL) {
                    // A lone "-" label is shown as an em dash.
                    labelContent.append(
                            placeholder.second.equals("-") ? "\u2014" : placeholder.second);
                } else {
                    // Any pending label text is written before the next non-label element, which
                    // keeps the row in placeholder order.
                    flushLabel(placesLayout, labelContent);
                    // Kinds not listed here add no view.
                    switch (placeholder.first) {
                        case LETTER_PLACE:
                            AppCompatTextView tv = new AppCompatTextView(requireContext());
                            tv.setBackgroundResource(R.drawable.letter_place);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLetterPlaceMaxTextSize);
                            int minFontSize = mLetterPlaceMinTextSize;
                            int maxFontSize = mLetterPlaceMaxTextSize;
                            // Text autosizes between the min and max in 2 px steps, so a long
                            // letter string still fits on one line in the fixed-size place.
                            tv.setAutoSizeTextTypeUniformWithConfiguration(
                                    minFontSize, maxFontSize, 2, TypedValue.COMPLEX_UNIT_PX);
                            ViewCompat.setBackgroundTintList(tv, letterPlaceTint);
                            ViewCompat.setBackgroundTintMode(tv, PorterDuff.Mode.SRC_ATOP);
                            tv.setMaxLines(1);
                            tv.setGravity(Gravity.CENTER);
                            if (letterTypeface != null) {
                                tv.setTypeface(letterTypeface);
                            }
                            if (quizState.solved) {
                                tv.setTextColor(mColorGold);
                            }
                            letterPlaces.add(tv);
                            LetterPlacesLayout.LayoutParams params =
                                    new LetterPlacesLayout.LayoutParams(mLetterPlaceWidth, mLetterPlaceHeight, LetterPlacesLayout.LayoutParams.KIND_PLACE);
                            placesLayout.addView(tv, params);
                            break;
                        // A zero-size Space that only carries KIND_BREAK for LetterPlacesLayout.
                        case BREAK:
                            LetterPlacesLayout.LayoutParams hyphenParams =
                                    new LetterPlacesLayout.LayoutParams(0, 0, LetterPlacesLayout.LayoutParams.KIND_BREAK);
                            Space hyphen = new Space(requireContext());
                            placesLayout.addView(hyphen, hyphenParams);
                            break;
                        // LABEL_OR_BREAK and SPACE both add a Space as wide as mLetterPlaceSpace.
                        // They differ only in the layout kind given to LetterPlacesLayout.
                        case LABEL_OR_BREAK:
                            LetterPlacesLayout.LayoutParams mwHyphenParams =
                                    new LetterPlacesLayout.LayoutParams(mLetterPlaceSpace, 0, LetterPlacesLayout.LayoutParams.KIND_SPACE);
                            Space mwHyphen = new Space(requireContext());
                            placesLayout.addView(mwHyphen, mwHyphenParams);
                            break;
                        case SPACE:
                            LetterPlacesLayout.LayoutParams spaceParams =
                                    new LetterPlacesLayout.LayoutParams(mLetterPlaceSpace, 0, LetterPlacesLayout.LayoutParams.KIND_FIXED_SPACE);
                            Space sp = new Space(requireContext());
                            placesLayout.addView(sp, spaceParams);
                            break;
                    }
                }
            }
            // Writes a label that ends the placeholder list; otherwise trailing label text would
            // be lost.
            flushLabel(placesLayout, labelContent);

            // Listen to entered letter changes.
            for (int i = 0; i < quizState.places.size(); i++) {
                // Place LiveData indices match letterPlaces, because both follow LETTER_PLACE
                // order in the placeholders.
                quizState.places.get(i).observe(getViewLifecycleOwner(), place -> {
                    TextView v = letterPlaces.get(place.index);
                    // Only an entered, unconfirmed letter can be tapped to clear it; confirmed
                    // letters and solved questions cannot.
                    boolean hasNormalLetter = place.letter != null && !place.confirmed;
                    v.setClickable(hasNormalLetter && !quizState.solved);
                    if (place.confirmed) {
                        v.setTextColor(mColorGold);
                    } else {
                        v.setTextColor(mColorLetterUnconfirmed);
                    }
                    v.setText(place.letter != null ? place.letter.text : "");
                });
                int pos = i;
                // The listener is always set, but the clickable state from the observer decides
                // whether a tap reaches clearPlace.
                letterPlaces.get(i).setOnClickListener(v -> {
                    quizState.clearPlace(pos);
                });
            }
        }

        // Enable the hint buttons depending on the available coins.
        Wallet.coins.observe(getViewLifecycleOwner(), balance -> {
            if (mOpenHint != null) {
                mOpenHint.setEnabled(balance >= 10);
            }
            if (mInfoHint != null && mInfoHint.getVisibility() == View.VISIBLE) {
                mInfoHint.setEnabled(quizState.canShowInfo()
                        && balance >= 5);
            }
        });

        return view;
    }

    @Override
    public Transition createEnterTransition(int defaultTime, int delay) {
        // No enter transition is built for this mode.
        return null;
    }

    @Override
    public Transition createExitTransition(int defaultTime, int delay, boolean animateQuestion) {
        // No exit transition is built either, whatever the arguments are.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gets the model for this fragment, with the saved state passed along.
        quizState = getModel(LettersModel.class, savedInstanceState);

        // Basic localization
        int lettersRes = R.string.letters;
        Set<Character> alphabet = null;
        GameInfo gameInfo = getGameInfo();
        if (gameInfo != null) {
            Map<String, Integer> intValues = gameInfo.config.intValues;
            if (intValues != null) {
                // A "letters" value in the game config replaces the string resource that the
                // filler letters are drawn from.
                Integer override = intValues.get("letters");
                if (override != null) {
                    lettersRes = override;
                }
            }
            LettersQuestion question = (LettersQuestion) quizState.question;
            // The hooks run only when there is both a question and a quiz fragment with a data
            // set.
            ChemicalList dataSet = question != null && getQuizFragment() != null ? getQuizFragment().db : null;
            if (dataSet != null) {
                lettersRes = resolveLettersRes(question, dataSet, lettersRes);

                // Load fonts & alphabet.
                alphabet = resolveLetterSet(question, dataSet);
                letterTypeface = resolveTypeface(question, dataSet);
            }
        }

        Context context = requireContext();
        LettersQuestion question = (LettersQuestion) quizState.question;
        if (question != null) {
            String answerText = question.getSourceText(context);
            String languageId = context.getString(R.string.lang_id);
            String storedLanguageId = quizState.languageId;
            String storedAnswerText;
            // When the stored language and answer text match, the model's saved letters and places
            // are kept and only the question is populated again. Otherwise both lists are cleared
            // so that the code below rebuilds them for the new word.
            if (storedLanguageId != null && storedLanguageId.equals(languageId)
                    && (storedAnswerText = quizState.answerText) != null
                    && storedAnswerText.equals(answerText)) {
                question.populate(context, lettersRes, alphabet);
            } else {
                // The word or the language changed: rebuild letters and places.
                question.letters.clear();
                question.placeholders.clear();
                question.populate(context, lettersRes, alphabet);
                quizState.letters.clear();
                quizState.places.clear();
                quizState.answerText = answerText;
                quizState.languageId = languageId;
            }
            int placeIndex = 0;
            // Each tile gets a LiveData holding Letter(i, text, null), so i is both the tile index
            // and the list position.
            if (quizState.letters.size() == 0) {
                String[] letters = question.letters.toArray(new String[0]);
                for (int i = 0; i < letters.length; i++) {
                    MutableLiveData<LettersModel.Letter> letter = new MutableLiveData<>();
                    letter.setValue(new LettersModel.Letter(i, letters[i], null));
                    quizState.letters.add(letter);
                }
            }
            // placeIndex counts only LETTER_PLACE entries. For example, placeholders LETTER,
            // LABEL, LETTER give places 0 and 1, with the label skipped.
            if (quizState.places.size() == 0) {
                for (Pair<LetterKind, String> pair : question.placeholders) {
                    if (pair.first == LetterKind.LETTER_PLACE) {
                        MutableLiveData<LettersModel.Place> place = new MutableLiveData<>();
                        place.setValue(new LettersModel.Place(placeIndex, pair.second, null));
                        quizState.places.add(place);
                        placeIndex++;
                    }
                }
            }
        }

        // Requires fragment arguments. A missing key reads as false, which means normal mode.
        hardMode = getArguments().getBoolean("hard-flag");

        letterPlaceTint = AppCompatResources.getColorStateList(requireContext(), R.color.letter_place_tint);
        wrongButtonTint = AppCompatResources.getColorStateList(requireContext(), R.color.button_tint_wrong);
        imageTint = AppCompatResources.getColorStateList(requireContext(), R.color.image_tint);
    }
    /**
     * Returns lettersRes unchanged.
     */
    public int resolveLettersRes(LettersQuestion question, ChemicalList dataSet, int lettersRes) {
        return lettersRes;
    }
    /**
     * Returns null, so populate gets no alphabet unless a subclass supplies one.
     */
    public Set<Character> resolveLetterSet(LettersQuestion question, ChemicalList dataSet) {
        return null;
    }
    /**
     * Returns null, so tiles, places and labels keep their default font unless a subclass supplies
     * one.
     */
    public Typeface resolveTypeface(LettersQuestion question, ChemicalList dataSet) {
        return null;
    }

    @Override
    public void setButtonsEnabled(boolean interactive) {
        // Without bound views there is nothing to change; this also covers calls after
        // onDestroyView.
        if (unbinder == null) {
            return;
        }
        // A solved question can only be continued or opened in the wiki; hints and tiles stay
        // locked whatever interactive is.
        if (quizState.solved) {
            mContinueButton.setClickable(interactive);
            mButtonWiki.setClickable(interactive);
            mOpenHint.setClickable(false);
            mInfoHint.setClickable(false);
            if (letterButtons != null) {
                for (Button button : letterButtons) {
                    button.setClickable(false);
                }
            }
        } else {
            // The continue button is clickable only in the "show answer" state.
            mContinueButton.setClickable(false);
            mButtonWiki.setClickable(false);

            mOpenHint.setClickable(interactive);
            mInfoHint.setClickable(interactive);
            // Only visible tiles follow interactive. Hidden tiles keep the unclickable state set
            // by their observer. Each letter's LiveData is assumed to hold a value, which onCreate
            // sets.
            if (letterButtons != null) {
                for (int i = 0; i < letterButtons.size(); i++) {
                    Button button = letterButtons.get(i);
                    if (button != null) {
                        boolean available = i < quizState.letters.size()
                                && !quizState.letters.get(i).getValue().hidden;
                        if (available) {
                            button.setClickable(interactive);
                        }
                    }
                }
            }
        }
    }

    // The app's game settings, read for the letter alphabet.
    public GameInfo getGameInfo() {
        // Used by onCreate, where a null result skips the letters override and the hooks.
        return GameInfo.getInstance();
    }

    /**
     * After a hint: the tiles and places redraw through their LiveData; a hint that completed the
     * answer ends the question.
     */
    public void updateLetters() {
        showAnsweredState();
    }

    @OnClick(R.id.continue_button)
    public void onContinueClick() {
        // Turned off first so a second tap cannot ask for the next question twice.
        mContinueButton.setClickable(false);
        QuizFragment quiz = getQuizFragment();
        if (quiz != null) {
            quiz.showAnswer(true, null);
            quiz.showNext();
        }
        SoundPlayer.play(R.raw.fly);
    }

    /**
     * Turns the collected label text into one Label and empties the builder for the next run; an
     * empty builder adds nothing.
     */
    public final void flushLabel(LetterPlacesLayout placesLayout, StringBuilder labelContent) {
        if (labelContent.length() > 0) {
            Label label = new Label(requireContext());
            label.setMinFontSize(mLetterPlaceMinTextSize);
            label.setMaxFontSize(mLetterPlaceMaxTextSize);
            label.setTextColor(mColorLetterLabel);
            if (letterTypeface != null) {
                label.setTypeface(letterTypeface);
            }
            label.setText(labelContent.toString());
            label.setPadding(0, 0, 0, 0);
            label.setGravity(Gravity.START);
            // Added with default layout params, unlike places and spaces, which carry explicit
            // kinds.
            placesLayout.addView(label);
            labelContent.setLength(0);
        }
    }
}
