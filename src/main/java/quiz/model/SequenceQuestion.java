/*
 * Question that walks through all its entries in a random order. order holds a shuffled
 * permutation of entry indices, position counts how many have been used, and getSelectedIndex
 * returns order[position], or -1 once all are used. toJson adds "seq:current" and "seq:seq" with
 * class 2, and isValidFor also requires order to be a permutation and position to lie in
 * 0..entryCount.
 */
package quiz.model;

import java.util.ArrayList;

import util.RandomUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SequenceQuestion extends Question {

    public final int[] order;
    public int position;

    public SequenceQuestion(int id, int qtype, ArrayList<DataEntry> entries_, String answerFld,
                            String questionFld, int sel) {

        super(id, qtype, entries_, answerFld, questionFld, sel);

        int n = entries_.size();
        // Sized from entries_, which has the same length as the copied entries.
        order = new int[n];

        position = 0;

        for (int i = 0; i < n; ++i) {
            order[i] = i;
        }

        // Shuffles the identity order Fisher–Yates style, swapping each slot from the end with one
        // picked at or below it.
        for (int i = n - 1; i >= 1; --i) {
            int j = RandomUtils.randomInt(0, i);
            if (i != j) {
                int temp = order[i];
                order[i] = order[j];
                order[j] = temp;
            }
        }
    }

    @Override
    public final int getSelectedIndex() {
        // position equal to order.length means every entry has been used.
        return position < order.length ? order[position] : -1;
    }

    @Override
    public final JSONObject toJson(JSONObject object) throws JSONException {

        super.toJson(object);
        object.put("class", 2);
        object.put("seq:current", position);

        JSONArray output = new JSONArray();
        for (int item : order) output.put(item);
        object.put("seq:seq", output);

        return object;
    }

    @Override
    public final boolean isValidFor(QuizState state) {

        int entryCount = getEntryCount();

        // position may equal entryCount, the state after every entry has been used.
        return  super.isValidFor(state) &&
                position >= 0 && position <= entryCount &&
                verifyOrder(order);
    }

    // Checks that the order is a permutation of all entry indices.
    private boolean verifyOrder(int[] a) {

        int n = getEntryCount();

        if (a == null || a.length != n) return false;

        // With the length equal to n and each index present, no index can repeat: for n = 3,
        // {2,0,1} passes and {0,0,1} fails at i = 2.
        for (int i = 0; i < n; ++i) {
            boolean found = false;
            for (int item : a) {
                if (item == i) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }

        return true;
    }

    public final boolean isNotYetUsed(int j) {

        // Returns true only if the sequence is not finished, j is a valid index and j is not among
        // the first position items of order.
        if (position >= order.length || j < 0 || j >= getEntryCount())
            return false;

        for (int i = 0; i < this.position; ++i)
            if (order[i] == j)
                return false;
        return true;
    }

    public SequenceQuestion(ChemicalList db, JSONObject object) throws JSONException {

        super(db, object);

        // A missing "seq:current" gives -1, which isValidFor rejects; "seq:seq" is required and
        // getJSONArray throws JSONException without it.
        position  = object.optInt("seq:current", -1);
        JSONArray input = object.getJSONArray("seq:seq");
        int[] arr = new int[input.length()];
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = input.getInt(i);
        }
        order = arr;
    }
}
