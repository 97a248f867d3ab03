package base;

import app.quiz.base.data.DefaultGroupProvider;

import core.Mode;
import core.ModeEntry;

// The catalog's menu entries, with "MainMenu" as the main menu, and the modes they name.
public abstract class ModeCatalog extends DefaultGroupProvider {

    public final ModeEntry[] entries;

    public ModeCatalog(ModeEntry[] entries) {
        super(entries, "MainMenu");
        this.entries = entries;
    }

    // Throws IllegalArgumentException for a name the catalog does not hold.
    public abstract Mode createMode(String name);
}
