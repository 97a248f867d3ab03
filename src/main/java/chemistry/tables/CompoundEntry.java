package chemistry.tables;

import quiz.model.DataEntry;

/**
 * A row of the mixed tables: two text resources asked one against the other. Orientation 1 holds
 * the name first and the formula second, orientation 2 the formula first.
 */
public final class CompoundEntry extends DataEntry {

    public static final String[] keys = {"question", "answer"};

    public final int questionRes;
    public final int answerRes;
    public final int orientation;
    public final int pictureRes;

    public CompoundEntry(int number, int first, int second, int orientation, int picture) {
        super(number);
        questionRes = first;
        answerRes = second;
        this.orientation = orientation;
        pictureRes = picture;
    }

    // Names are plain text (0), formulas styled text (2).
    @Override
    public int getValueType(String key) {
        switch (key) {
            case "question":
                return orientation == 2 ? 2 : 0;
            case "answer":
                return orientation == 2 ? 0 : 2;
        }
        return -1;
    }

    @Override
    public int getIntValue(String key) {
        switch (key) {
            case "question":
                return questionRes;
            case "answer":
                return answerRes;
        }
        return 0;
    }

    @Override
    public String[] getKeys() {
        return keys;
    }
}
