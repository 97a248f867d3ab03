/*
 * Fills in one table Mode through its setters and hands it back from build, which returns the same
 * object each time, so setter calls made after build still change it. The type is never set here,
 * so it stays at 0, TYPE_TABLE, and isTable is true.
 */
package core;

public final class TableModeBuilder {

    public final Mode mode = new Mode();

    public void setName(String name) {
        mode.name = name;
    }

    public void setDataSet(String dataSet) {
        mode.dataSet = dataSet;
    }

    public void addColumn(int index, String key, int arrayRes, int headerRes, int headerId, int columnId) {
        // Columns are kept in call order; index is stored as given and is not checked against that
        // order.
        mode.columns.add(new Mode.Column(index, key, arrayRes, headerRes, headerId, columnId));
    }

    public void setKeyColumn(String key) {
        mode.keyColumn = key;
    }

    public void setElementLayout() {
        mode.elementLayout = true;
    }

    public void setNumbered() {
        mode.numbered = true;
    }

    public void setPeriodicLayout() {
        mode.periodicLayout = true;
    }

    public void setCellLayout() {
        mode.cellLayout = true;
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
