/*
 * Holds fixed fields for one menu group, with its subgroups and modes referred to by key.
 */
package app.quiz.core.model;

// A menu group: its key, its title and what it holds.
public class QuizGroup {

    public final String name;
    public final int titleRes;
    public final int iconRes;
    public final String[] subcategories;
    public final String[] modes;

    public QuizGroup(String name, int titleRes, int iconRes, String[] subcategories, String[] modes) {
        this.name = name;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // Null arrays become empty ones, so callers such as addModes can loop over both without a
        // null check.
        this.subcategories = subcategories != null ? subcategories : new String[0];
        this.modes = modes != null ? modes : new String[0];
    }
}
