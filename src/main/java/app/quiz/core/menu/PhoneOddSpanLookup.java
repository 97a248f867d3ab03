package app.quiz.core.menu;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 12 columns: entries two a row (6 each); the last entry sits between spacers at extra - 1 and
 * extra + 1 (3 + 6 + 3); the three footers after them take 4 each.
 */
public class PhoneOddSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final MenuLayout layout;
    public final int extra;

    public PhoneOddSpanLookup(MenuLayout layout, int extra) {
        this.layout = layout;
        this.extra = extra;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == extra - 1 || position == extra + 1) return 3;
        return position <= extra ? 6 : 4;
    }
}
