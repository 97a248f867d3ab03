package app.quiz.core.menu;

import androidx.recyclerview.widget.GridLayoutManager;

// Spans worked out row by row from the phone pattern, one per arranged entry.
public class PhonePatternSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final MenuLayout layout;
    public final int[] spans;

    public PhonePatternSpanLookup(MenuLayout layout, int[] spans) {
        this.layout = layout;
        this.spans = spans;
    }

    @Override
    public int getSpanSize(int position) {
        return spans[position];
    }
}
