package o2;

// Told about the cell a TableView's user taps.
public interface TableListener {

    void onCellClicked(Cell cell);
}
