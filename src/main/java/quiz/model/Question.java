/*
 * Base quiz question: a copied list of data entries with one selected as current, the answer and
 * question field keys, an answered flag and an extra hint count. toJson writes these with class 0;
 * the JSON constructor reads them back, resolving entries through ChemicalList.getEntries from
 * their type values. isValidFor compares a question with a QuizState; subclasses replace the class
 * value and add checks.
 */
package quiz.model;

import common.TypeUtils;
import types.QuestionTypeNames;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Question {

    /**
     * Not written by toJson; both constructors start it empty.
     */
    public transient final EnumSet<QuizFlag> flags;

    public final int questionId;
    public final int type;
    public final ArrayList<DataEntry> entries;
    public final String answerField;
    public final String questionField;
    public boolean answered;
    public int extraHints;
    /**
     * SequenceQuestion overrides getSelectedIndex, but getCurrentEntry reads this field directly.
     */
    public final int selectedIndex;

    public Question(int id, int qtype, ArrayList<DataEntry> entries_,
             String answerFld, String questionFld, int sel) {

        questionId = id;
        type = qtype;

        // Copies the list, so later changes to the caller's list do not change this question.
        entries = new ArrayList<>(entries_);

        answerField = answerFld;
        questionField = questionFld;
        selectedIndex = sel;

        answered = false;
        extraHints = 0;

        flags = EnumSet.noneOf(QuizFlag.class);
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * An index out of range gives null instead of an exception.
     */
    public final DataEntry getEntry(int position) {
        if (position < entries.size() && position >= 0)
            return entries.get(position);
        return null;
    }

    public final DataEntry getCurrentEntry() {
        if (selectedIndex >= 0 && selectedIndex < entries.size())
            return entries.get(selectedIndex);
        return null;
    }

    public boolean isValidFor(QuizState state) {

        int entryCount = getEntryCount();

        // Every check must hold; extraHints must lie in 0..maxExtraHints, so with a maximum of 2,
        // a value of 3 fails.
        return  entryCount == state.entryCount &&
                selectedIndex >= 0 && selectedIndex < entryCount &&
                type == state.questionType &&
                state.answerFields.contains(answerField) &&
                state.questionFields.contains(questionField) &&
                extraHints >= 0 && extraHints <= state.maxExtraHints;
    }

    public JSONObject toJson(JSONObject object) throws JSONException {

        object.put("class", 0);
        object.put("id", questionId);

        object.put("answer-field", answerField);
        object.put("question-field", questionField);
        object.put("selected-index", selectedIndex);
        // Written with QuestionTypeNames.encode and read back with TypeUtils.decode.
        object.put("type", QuestionTypeNames.encode(type));

        JSONArray output = new JSONArray();
        for (DataEntry entry : entries) {
            output.put(entry.type);
        }
        object.put("entries", output);
        object.put("answered", answered);
        // Written only when positive; a missing key reads back as 0, so 0 survives the round trip.
        if (extraHints > 0)
            object.put("extra-hints", extraHints);

        return object;
    }

    public Question(ChemicalList db, JSONObject object) throws JSONException {

        // Missing optional keys take defaults; a missing "selected-index" gives -1, which fails
        // isValidFor and makes getCurrentEntry return null. "entries" is required: getJSONArray
        // throws JSONException without it.
        questionId = object.optInt("id", 0);

        answerField = object.optString("answer-field", "");
        questionField = object.optString("question-field", "");
        selectedIndex = object.optInt("selected-index", -1);
        type = TypeUtils.decode(object.optInt("type", -1));

        entries = new ArrayList<>(db.getEntries(object.getJSONArray("entries")));

        answered = object.optBoolean("answered", false);
        extraHints = object.optInt("extra-hints", 0);

        flags = EnumSet.noneOf(QuizFlag.class);
    }
}
