package app.quiz.core.menu;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 6 columns: entries three a row (2 each); the last two entries sit between spacers at extra - 2
 * and extra + 1 (1 + 2 + 2 + 1); the three footers take 2 each.
 */
public class TabletSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final MenuLayout layout;
    public final int extra;

    public TabletSpanLookup(MenuLayout layout, int extra) {
        this.layout = layout;
        this.extra = extra;
    }

    @Override
    public int getSpanSize(int position) {
        return position == extra - 2 || position == extra + 1 ? 1 : 2;
    }
}
