package o2;

import java.util.List;

import i2.ColumnHeader;

// What a TableView draws: its rows from top to bottom and the headers of its columns.
public final class TableData {

    public final List<Row> rows;
    public final ColumnHeader[] headers;

    public TableData(List<Row> rows, ColumnHeader[] headers) {
        this.rows = rows;
        this.headers = headers;
    }
}
