/*
 * Question answered by spelling the answer from a pool of 14 letter tiles. populate splits the
 * current entry's answer text into placeholders (letter places, labels, breaks, spaces) once, then
 * keeps the stored pool if it still covers every letter place, or rebuilds it from the answer
 * letters plus random filler and shuffles it. toJson and the JSON constructor persist only the
 * pool, under "letters:letters" with class 1; placeholders are transient and rebuilt by populate.
 */
package quiz.model;

import android.content.Context;
import android.util.Pair;

import util.RandomUtils;
import util.TextSplitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LettersQuestion extends Question {

    /**
     * Pieces in this set become LABEL placeholders, shown as they are rather than filled from the
     * pool.
     */
    public static final HashSet<String> punctuationChars = new HashSet<>(Arrays.asList(
            " ", "|", "[", "]", "-", "—", ",", ".", "/", "'", "’", "\"", "(", ")", "・", "·", "、"
    ));
    /**
     * A plain space becomes LABEL_OR_BREAK, which is checked before punctuation, so the space in
     * punctuationChars never becomes a LABEL.
     */
    public static final HashSet<String> spaceChars = new HashSet<>(Arrays.asList(
            " "
    ));

    // A break placeholder is added after these.
    public static final HashSet<String> breakChars = new HashSet<>(Arrays.asList(
            " ", "-", "—", ",", "・", "·", "、"
    ));

    /**
     * Holds 14 letters once populate has run; the JSON constructor leaves it empty unless exactly
     * 14 were stored.
     */
    public final ArrayList<String> letters;
    /**
     * Filled by populate only while empty, so once built it is not rebuilt for this object.
     */
    public final transient ArrayList<Pair<LetterKind, String>> placeholders = new ArrayList<>(28);

    public LettersQuestion(int id, int qtype, ArrayList<DataEntry> entries_, String answerFld,
                    String questionFld, int sel) {
        super(id, qtype, entries_, answerFld, questionFld, sel);
        letters = new ArrayList<>(14);
    }

    @Override
    public JSONObject toJson(JSONObject object) throws JSONException {

        super.toJson(object);
        // Replaces the 0 written by Question.toJson.
        object.put("class", 1);

        JSONArray output = new JSONArray();
        for (String letter : letters) {
            output.put(letter);
        }
        object.put("letters:letters", output);

        return object;
    }

    @Override
    public final boolean isValidFor(QuizState state) {

        return super.isValidFor(state);
    }

    /**
     * Reads the answer through getCurrentEntry, so selectedIndex must point into entries.
     */
    public final void populate(Context c, int lettersRes, Set<Character> alphabet) {

        ArrayList<Pair<LetterKind, String>> pp = placeholders;

        // On later calls this whole block is skipped and only the letter pool is checked again.
        if (pp.size() == 0) {

            final String word = getSourceText(c);

            int braceDepth = 0;
            int letterIndex = 0;

            for (String letter : TextSplitter.split(word)) {

                if (letter == null || letter.isEmpty()) continue;

                // Braces are markup only: they change the depth and add no placeholder.
                if (letter.equals("{")) {
                    ++braceDepth;
                    continue;
                } else if (letter.equals("}")) {
                    --braceDepth;
                    continue;
                }

                // Normalize single letters unless nested in two or more braces.
                if (braceDepth < 2 && letter.length() <= 1)
                    letter = String.valueOf(TextSplitter.normalize(letter.charAt(0), alphabet));

                // Odd depth is text mode. For "{ab}" the depth is 1, so a and b become labels; for
                // "{{x}}" the depth is 2, so x is a letter place and, being at depth 2, is not
                // normalized.
                final boolean isTextMode = braceDepth > 0 && (braceDepth & 1) == 1;

                LetterKind kind = LetterKind.LETTER_PLACE; // Default value.
                // NBSP is tested first and becomes SPACE, even inside text mode.
                if (letter.equals("\u00a0")) // NBSP
                    kind = LetterKind.SPACE;
                else if (spaceChars.contains(letter))
                    kind = LetterKind.LABEL_OR_BREAK;
                else if (isTextMode || punctuationChars.contains(letter))
                    kind = LetterKind.LABEL;

                // letterIndex counts letter places; from the 15th on they become labels. A
                // 16-letter answer gives 14 places and 2 labels, so the places fit in the 14-tile
                // pool.
                if (kind == LetterKind.LETTER_PLACE) {

                    if (letterIndex >= 14)
                        kind = LetterKind.LABEL; // Do not output overflowing letters.
                    ++letterIndex;
                }

                pp.add(new Pair<>(kind, letter));

                // A break character other than a plain space gets an empty BREAK after it; "-"
                // yields LABEL then BREAK, while " " yields only LABEL_OR_BREAK.
                if (kind != LetterKind.LABEL_OR_BREAK && breakChars.contains(letter))
                    pp.add(new Pair<>(LetterKind.BREAK, ""));
            }
        }

        // Keep the existing letters if they still contain every letter of the answer.

        final ArrayList<String> lst = letters;
        boolean keepLetters = false;

        // A pool of any other size, such as an empty one after construction, is always rebuilt.
        if (lst.size() == 14) {

            // Counting makes repeated letters need repeated tiles: an answer "AA" needs two A
            // tiles to keep the pool.
            HashMap<String, Integer> counts = new HashMap<>();

            for (String ll : lst) {
                Integer count = counts.get(ll);
                if (count == null) count = 0;
                counts.put(ll, count + 1);
            }

            keepLetters = true;

            for (String ll : getLetterPlaces()) {
                Integer count = counts.get(ll);
                if (count != null && count > 0) {
                    counts.put(ll, count - 1);
                } else {
                    keepLetters = false;
                    break;
                }
            }
        }

        if (!keepLetters) {

            // Filler letters come from the string at resource lettersRes, not from the answer.
            final String word = c.getString(lettersRes);
            // Must be non-empty whenever filler is needed, as charAt on an empty string throws.
            int wl = word.length();

            lst.clear();
            // The answer's letters go in first so they are sure to be in the pool; the loop then
            // adds 14 minus the number of letter places.
            lst.addAll(getLetterPlaces());

            // Fill up with random letters from the source string.
            for (int i = lst.size(); i < 14; ++i) {
                int ix = RandomUtils.randomInt(0, wl - 1);
                lst.add(String.valueOf(
                        TextSplitter.normalize(word.charAt(ix), alphabet)));
            }

            // Shuffle the letters.
            for (int i = lst.size() - 1; i >= 1; --i) {
                int j = RandomUtils.randomInt(0, i);
                if (i != j) Collections.swap(lst, i, j);
            }
        }
    }

    /**
     * Type 0 values are read with Context.getString rather than the verbatim path of
     * getDisplayText; other types go through getDisplayText, where unsupported values give "" and
     * thus no placeholders.
     */
    public final String getSourceText(Context c) {

        DataEntry entry = getCurrentEntry();

        if (entry.getValueType(answerField) == 0) {
            return c.getString(entry.getIntValue(answerField));
        } else {
            CharSequence output = entry.getDisplayText(c, answerField);
            return output.toString();
        }
    }

    /**
     * Keeps placeholder order and duplicates; at most 14 items, because later letters became
     * labels.
     */
    public final ArrayList<String> getLetterPlaces() {

        ArrayList<String> letterPlaces = new ArrayList<>(14);

        for (Pair<LetterKind, String> placeValue : placeholders) {

            if (placeValue.first == LetterKind.LETTER_PLACE)
                letterPlaces.add(placeValue.second);
        }

        return letterPlaces;
    }

    public LettersQuestion(ChemicalList db, JSONObject object) throws JSONException {

        super(db, object);

        // A pool of any length other than 14 is dropped, so the next populate rebuilds it;
        // placeholders stay empty until populate.
        JSONArray input = object.optJSONArray("letters:letters");
        if (input == null) {
            letters = new ArrayList<>(14);
        } else {
            int n = input.length();
            String[] output = new String[n];
            for (int i = 0; i < n; ++i)
                output[i] = input.getString(i);

            if (n != 14) {
                letters = new ArrayList<>(14);
            } else
                letters = new ArrayList<>(Arrays.asList(output));
        }
    }
}
