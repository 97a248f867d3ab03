package core;

import app.quiz.core.model.QuizGroup;

/**
 * One menu entry of the catalog. separators and the row patterns only shape how the menu lays
 * the entry's items out.
 */
public final class ModeEntry extends QuizGroup {

    public final int[] separators;
    public final int[] portraitRows;
    public final int[] landscapeRows;

    public ModeEntry(int titleRes, int iconRes, String key, String[] subcategories, String[] modes,
                     int[] separators, int[] portraitRows, int[] landscapeRows) {
        super(key, titleRes, iconRes, subcategories, modes);
        this.separators = separators;
        this.portraitRows = portraitRows;
        this.landscapeRows = landscapeRows;
    }
}
