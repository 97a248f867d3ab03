package com.dralerex.quiz.modes;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import quiz.model.DataEntry;

/**
 * The letters screen's state: the letter tiles and the answer's places, each in its own LiveData
 * so that the screen redraws just what changed. A tile put into a place is hidden until it is
 * given back. Saved and restored with the screen.
 */
public class LettersModel extends ModeModel {

    // One per tile, in the order of the question's letters (and of the screen's buttons).
    public final ArrayList<MutableLiveData<Letter>> letters = new ArrayList<>(14);
    // One per letter place of the answer, in order.
    public final ArrayList<MutableLiveData<Place>> places = new ArrayList<>(14);

    // Every place holds its right letter (or the answer was revealed).
    public boolean solved;
    // The language and the answer text the tiles were made for.
    public String languageId;
    public String answerText;
    // Info texts shown so far; the next info hint shows text number infoCount.
    public int infoCount;

    public static final class Letter {
        public final int index;
        public final String text;
        // The place the tile has been put into, or null.
        public final Place place;
        // A tile in a place is not offered again.
        public final boolean hidden;

        public Letter(int index, String text, Place place) {
            this.index = index;
            this.text = text;
            this.place = place;
            hidden = place != null;
        }
    }

    public static final class Place {
        public final int index;
        // The right letter of this place.
        public final String expected;
        // The tile entered here, or null.
        public Letter letter;
        // Fixed: a hint put the letter here, or the answer is complete. It cannot be given back.
        public boolean confirmed;
        // The open hint has been over this place already.
        public boolean opened;

        public Place(int index, String expected, Letter letter) {
            this.index = index;
            this.expected = expected;
            this.letter = letter;
        }

        public boolean isCorrect() {
            return letter != null && letter.text.equals(expected);
        }
    }

    public Letter letterAt(int pos) {
        return letters.get(pos).getValue();
    }

    public Place placeAt(int pos) {
        return places.get(pos).getValue();
    }

    /**
     * Puts tile pos into the next empty place. check: only the right letter of that place is
     * taken. Returns the place filled, or null when the tile was not taken.
     */
    public Place enterLetter(int pos, boolean check) {
        Letter letter = letterAt(pos);
        Place place = findEmptySlot();
        if (solved || letter.hidden || place == null) return null;
        if (check && !letter.text.equals(place.expected)) return null;
        return moveLetter(letter, place, false);
    }

    // Gives the tile of place pos back, unless the place is fixed.
    public void clearPlace(int pos) {
        Place place = placeAt(pos);
        if (solved || place.letter == null || place.confirmed) return;
        takeBack(place);
        places.get(pos).setValue(place);
    }

    /**
     * Puts the tile into the place (a tile already there goes back first). confirm fixes it there,
     * as a hint does. Returns the place, or null when the tile is already in a place.
     */
    public Place moveLetter(Letter letter, Place place, boolean confirm) {
        if (letterAt(letter.index).hidden) return null;
        if (place.letter != null) takeBack(place);
        Letter moved = new Letter(letter.index, letter.text, place);
        letters.get(letter.index).setValue(moved);
        place.letter = moved;
        place.confirmed = confirm;
        place.opened = confirm;
        places.get(place.index).setValue(place);
        checkSolved();
        return place;
    }

    // A wrong letter at position goes back, and a free tile of the right letter takes its place.
    // True when the place changed.
    public boolean revealAt(int position) {
        Place place = placeAt(position);
        if (place.letter == null || place.isCorrect()) return false;
        takeBack(place);
        places.get(position).setValue(place);
        Letter right = findLetter(place.expected);
        if (right != null) moveLetter(right, place, true);
        return true;
    }

    // Every place gets its right letter: the answer is shown and the question is over.
    public void revealAnswer() {
        for (MutableLiveData<Place> item : places) {
            Place place = item.getValue();
            if (place.letter != null && !place.isCorrect()) {
                takeBack(place);
                item.setValue(place);
            }
        }
        for (MutableLiveData<Place> item : places) {
            Place place = item.getValue();
            Letter right = place.letter == null ? findLetter(place.expected) : null;
            if (right != null) moveLetter(right, place, true);
        }
        solved = true;
        confirmAll();
    }

    public Place findEmptySlot() {
        for (MutableLiveData<Place> item : places) {
            if (item.getValue().letter == null) return item.getValue();
        }
        return null;
    }

    // A free tile of this letter, or null.
    public Letter findLetter(String text) {
        for (MutableLiveData<Letter> item : letters) {
            Letter letter = item.getValue();
            if (!letter.hidden && letter.text.equals(text)) return letter;
        }
        return null;
    }

    /**
     * The string resource of info text i: the answer entry's text fields that are neither the
     * question nor the answer (an element's electron configuration), 0 when there is none.
     */
    public int getInfoRes(int i) {
        DataEntry entry = question != null ? question.getCurrentEntry() : null;
        if (entry == null) return 0;
        int found = 0;
        for (String key : entry.getKeys()) {
            int type = entry.getValueType(key);
            if (key.equals(question.answerField) || key.equals(question.questionField)
                    || (type != 0 && type != 2)) continue;
            int res = entry.getIntValue(key);
            if (res != 0 && found++ == i) return res;
        }
        return 0;
    }

    public boolean hasMoreInfoHints() {
        return getInfoRes(infoCount) != 0;
    }

    public boolean canShowInfo() {
        return !solved && hasMoreInfoHints();
    }

    // Entry i of the question (the answer for a letters question's one entry).
    public DataEntry getAnswer(int i) {
        return question != null ? question.getEntry(i) : null;
    }

    public void takeBack(Place place) {
        Letter letter = place.letter;
        place.letter = null;
        place.confirmed = false;
        place.opened = false;
        letters.get(letter.index).setValue(new Letter(letter.index, letter.text, null));
    }

    // A complete right answer is fixed in gold.
    public void checkSolved() {
        for (MutableLiveData<Place> item : places) {
            if (!item.getValue().isCorrect()) return;
        }
        solved = true;
        confirmAll();
    }

    public void confirmAll() {
        for (MutableLiveData<Place> item : places) {
            Place place = item.getValue();
            if (place.letter != null && !place.confirmed) {
                place.confirmed = true;
                item.setValue(place);
            }
        }
    }

    @Override
    public void save(Bundle out) {
        String[] texts = new String[letters.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = letterAt(i).text;
        }
        int n = places.size();
        String[] expected = new String[n];
        int[] entered = new int[n];
        boolean[] confirmed = new boolean[n];
        boolean[] opened = new boolean[n];
        for (int i = 0; i < n; i++) {
            Place place = placeAt(i);
            expected[i] = place.expected;
            entered[i] = place.letter != null ? place.letter.index : -1;
            confirmed[i] = place.confirmed;
            opened[i] = place.opened;
        }
        out.putStringArray("letters", texts);
        out.putStringArray("places", expected);
        out.putIntArray("entered", entered);
        out.putBooleanArray("confirmed", confirmed);
        out.putBooleanArray("opened", opened);
        out.putBoolean("solved", solved);
        out.putString("language", languageId);
        out.putString("answer", answerText);
        out.putInt("info-count", infoCount);
    }

    @Override
    public void restore(Bundle in) {
        solved = in.getBoolean("solved");
        languageId = in.getString("language");
        answerText = in.getString("answer");
        infoCount = in.getInt("info-count");
        String[] texts = in.getStringArray("letters");
        String[] expected = in.getStringArray("places");
        int[] entered = in.getIntArray("entered");
        boolean[] confirmed = in.getBooleanArray("confirmed");
        boolean[] opened = in.getBooleanArray("opened");
        Place[] owners = new Place[texts.length];
        for (int i = 0; i < expected.length; i++) {
            Place place = new Place(i, expected[i], null);
            place.confirmed = confirmed[i];
            place.opened = opened[i];
            if (entered[i] >= 0) owners[entered[i]] = place;
            places.add(new MutableLiveData<>(place));
        }
        for (int i = 0; i < texts.length; i++) {
            Letter letter = new Letter(i, texts[i], owners[i]);
            if (owners[i] != null) owners[i].letter = letter;
            letters.add(new MutableLiveData<>(letter));
        }
    }
}
