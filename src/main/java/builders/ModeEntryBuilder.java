/*
 * Holds a mode entry's title, icon and key, which are fixed at construction, and its optional
 * arrays, which are set field by field. build() passes the values held at that moment to
 * ModeEntry.
 */
package builders;

import core.ModeEntry;

public final class ModeEntryBuilder {

    public final int titleRes;
    public final int iconRes;
    public final String key;
    /**
     * Any array not assigned before build() reaches ModeEntry as null.
     */
    public String[] subcategories;
    public String[] modes;
    public int[] separators;
    public int[] portraitRows;
    public int[] landscapeRows;

    public ModeEntryBuilder(int titleRes, int iconRes, String key) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.key = key;
    }

    public ModeEntry build() {
        return new ModeEntry(titleRes, iconRes, key, subcategories, modes, separators, portraitRows,
                landscapeRows);
    }
}
