package app.quiz.core.menu;

import androidx.recyclerview.widget.GridLayoutManager;

// 6 columns: the grid's entries two a row (3 each), then the three footers (2 each).
public class PhoneEvenSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final MenuLayout layout;
    public final int extra;

    public PhoneEvenSpanLookup(MenuLayout layout, int extra) {
        this.layout = layout;
        this.extra = extra;
    }

    @Override
    public int getSpanSize(int position) {
        return position < extra ? 3 : 2;
    }
}
