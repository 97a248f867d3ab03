package com.dralerex.quiz.modes;

import android.os.Bundle;

import util.RandomUtils;

/**
 * The list screen's state. Match: row i asks entry i, and answers[i] is the entry whose answer
 * sits beside it; selected is the row picked to be moved (-1 for none). Six keeps its place in
 * its SequenceQuestion, which the quiz saves.
 */
public class ListModel extends ModeModel {

    public int[] answers;
    public int selected = -1;

    // The answers in a shuffled order that leaves none beside its own question.
    public void shuffle(int count) {
        answers = new int[count];
        for (int i = 0; i < count; i++) answers[i] = i;
        if (count < 2) return;
        do {
            for (int i = count - 1; i >= 1; i--) {
                int j = RandomUtils.randomInt(0, i);
                int temp = answers[i];
                answers[i] = answers[j];
                answers[j] = temp;
            }
        } while (countMatched() > 0);
    }

    public boolean isMatched(int row) {
        return answers[row] == row;
    }

    public int countMatched() {
        int count = 0;
        for (int i = 0; i < answers.length; i++) {
            if (isMatched(i)) count++;
        }
        return count;
    }

    @Override
    public void save(Bundle out) {
        out.putIntArray("answers", answers);
        out.putInt("selected", selected);
    }

    @Override
    public void restore(Bundle in) {
        answers = in.getIntArray("answers");
        selected = in.getInt("selected", -1);
    }
}
