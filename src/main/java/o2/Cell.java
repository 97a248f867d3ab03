package o2;

/**
 * One cell of a TableView row. A cell with mainText is drawn filled with color, with mainText in
 * the middle, cornerText at the top left and bottomText below; one without mainText is drawn as a
 * header showing only bottomText.
 */
public final class Cell {

    public final int column;
    public final String mainText;
    public final String cornerText;
    public final String bottomText;
    public final int color;

    public Cell(int column, String mainText, String cornerText, String bottomText, int color) {
        this.column = column;
        this.mainText = mainText;
        this.cornerText = cornerText;
        this.bottomText = bottomText;
        this.color = color;
    }
}
