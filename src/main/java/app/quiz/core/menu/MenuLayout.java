package app.quiz.core.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.quiz.core.Services;
import app.quiz.core.model.QuizGroup;
import base.ModeCatalog;
import core.Mode;

/**
 * How the main menu's grid is cut into rows (entries per row; null lets the menu choose) and
 * which entries a group's page holds.
 */
public class MenuLayout {

    public final int[] phonePattern;
    public final int[] tabletPattern;

    public MenuLayout(int[] phonePattern, int[] tabletPattern) {
        this.phonePattern = phonePattern;
        this.tabletPattern = tabletPattern;
    }

    // The group's subcategories first, then its modes; modes that keep a score are QuizEntry.
    public void addGroupEntries(List<MenuEntry> items, QuizGroup group) {
        ModeCatalog catalog = Services.getGroupProvider();
        for (String key : group.subcategories) {
            items.add(new GroupEntry(catalog.findGroup(key)));
        }
        for (String name : group.modes) {
            Mode mode = catalog.createMode(name);
            items.add(mode.isTable() || mode.cardMode ? new ModeEntry(mode) : new QuizEntry(mode));
        }
    }

    // The arranged list: its column count, its entries (spacers included) and their spans.
    public static class Result {

        public final int spanCount;
        public final List<MenuEntry> items;
        public final GridLayoutManager.SpanSizeLookup spanSizeLookup;

        public Result(int spanCount, List<MenuEntry> items, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
            this.spanCount = spanCount;
            this.items = items;
            this.spanSizeLookup = spanSizeLookup;
        }
    }
}
