package chemistry.tables;

import quiz.model.DataEntry;

/**
 * A substance row: its name, its formula and a picture (0 for none). The five-argument form also
 * carries the table's 1 or 2.
 */
public final class FormulaEntry extends DataEntry {

    public static final String[] keys = {"name", "formula", "picture"};

    public final int nameRes;
    public final int formulaRes;
    public final int variant;
    public final int pictureRes;

    public FormulaEntry(int number, int name, int formula, int variant, int picture) {
        super(number);
        nameRes = name;
        formulaRes = formula;
        this.variant = variant;
        pictureRes = picture;
    }

    public FormulaEntry(int number, int name, int formula, int picture) {
        this(number, name, formula, 0, picture);
    }

    // Names are plain text (0), formulas styled text (2) and pictures drawables (1).
    @Override
    public int getValueType(String key) {
        switch (key) {
            case "name":
                return 0;
            case "formula":
                return 2;
            case "picture":
                return 1;
        }
        return -1;
    }

    @Override
    public int getIntValue(String key) {
        switch (key) {
            case "name":
                return nameRes;
            case "formula":
                return formulaRes;
            case "picture":
                return pictureRes;
        }
        return 0;
    }

    @Override
    public String[] getKeys() {
        return keys;
    }
}
