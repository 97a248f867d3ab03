package i2;

// A column title drawn above the cells of its column.
public final class ColumnHeader {

    public final int column;
    public final String text;

    public ColumnHeader(int column, String text) {
        this.column = column;
        this.text = text;
    }
}
