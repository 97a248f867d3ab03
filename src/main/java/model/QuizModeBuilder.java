/*
 * Builds one quiz Mode: the constructor fixes the name, data set and screen type, and the setters
 * fill in the rest. build returns the same object each time, so setter calls made after it still
 * change the mode.
 */
package model;

import core.Mode;

public final class QuizModeBuilder {

    public final Mode mode = new Mode();

    public QuizModeBuilder(String name, String dataSet, int type) {
        mode.name = name;
        mode.dataSet = dataSet;
        mode.type = type;
        // A multiple-choice question offers four entries, one of them right.
        mode.entryCount = type == 2 ? 4 : 1;
    }

    public void setAnswerColumns(String[] columns) {
        mode.answerColumns = columns;
    }

    public void setQuestionColumns(String[] columns) {
        mode.questionColumns = columns;
    }

    public void setItemCount(int count) {
        mode.itemCount = count;
    }

    public void setEntryCount(int count) {
        // This replaces the constructor's default: a type 2 mode starts at 4 entries, and
        // setEntryCount(3) leaves it at 3.
        mode.entryCount = count;
    }

    public void setMaxExtraHints(int count) {
        mode.maxExtraHints = count;
    }

    public void setShowChoices() {
        mode.showChoices = true;
    }

    public void setTimed() {
        mode.timed = true;
    }

    public void setQuestionLimit(int limit) {
        // Unless this is called, the limit stays at -1.
        mode.questionLimit = limit;
    }

    public void setCardMode() {
        mode.cardMode = true;
    }

    public void setFlippable() {
        mode.flippable = true;
    }

    public void setTitle(int titleRes) {
        mode.titleRes = titleRes;
    }

    public void setIcon(int iconRes) {
        mode.iconRes = iconRes;
    }

    public Mode build() {
        return mode;
    }
}
