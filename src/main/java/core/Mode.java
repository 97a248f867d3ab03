package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A quiz or table mode as the catalog builds it. type is the screen: 0 a table, 2 multiple choice,
 * 3 and 4 writing (easy, hard), 5 flashcards, 6 sequential, 7 match. itemCount is the number of
 * questions (or cards) in a run and entryCount the number of entries in one question.
 */
public final class Mode {

    public static final int TYPE_TABLE = 0;

    /**
     * A table column: cells come from the string array arrayRes, or from the entry's key when
     * arrayRes is 0.
     */
    public static final class Column {
        public final int index;
        public final String key;
        public final int arrayRes;
        public final int headerRes;
        public final int headerId;
        public final int columnId;

        public Column(int index, String key, int arrayRes, int headerRes, int headerId, int columnId) {
            this.index = index;
            this.key = key;
            this.arrayRes = arrayRes;
            this.headerRes = headerRes;
            this.headerId = headerId;
            this.columnId = columnId;
        }
    }

    public String name;
    public String dataSet;
    public int type;
    public String[] answerColumns = new String[0];
    public String[] questionColumns = new String[0];
    public int itemCount;
    public int entryCount = 1;
    public int maxExtraHints;
    // -1 means no limit.
    public int questionLimit = -1;
    public boolean timed;
    public boolean showChoices;
    public boolean cardMode;
    public boolean flippable;
    public int titleRes;
    public int iconRes;

    // Table modes only.
    public final List<Column> columns = new ArrayList<>();
    public String keyColumn;
    public boolean elementLayout;
    public boolean numbered;
    public boolean periodicLayout;
    public boolean cellLayout;

    public boolean isTable() {
        return type == TYPE_TABLE;
    }

    public List<Column> getColumns() {
        return Collections.unmodifiableList(columns);
    }
}
