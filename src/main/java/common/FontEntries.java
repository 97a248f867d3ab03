package common;

// An AppSettings entry: its id and its value, the font links credited on the About screen.
public final class FontEntries {

    public final int id;
    public final Object value;

    public FontEntries(int id, Object value) {
        this.id = id;
        this.value = value;
    }
}
