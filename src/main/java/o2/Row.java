package o2;

import java.util.List;

/**
 * One row of a TableView: its cells in column order, an optional label (null for none) and the
 * gap before it, in cell units. lastColumn is the highest cell column, -1 with no cells.
 */
public final class Row {

    public final String label;
    public final float gap;
    public final List<Cell> cells;
    public final int lastColumn;

    public Row(String label, float gap, List<Cell> cells) {
        this.label = label;
        this.gap = gap;
        this.cells = cells;
        int last = -1;
        for (Cell cell : cells) {
            if (cell.column > last) last = cell.column;
        }
        lastColumn = last;
    }
}
