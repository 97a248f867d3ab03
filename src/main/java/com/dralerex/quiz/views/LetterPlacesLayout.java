package com.dralerex.quiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lays the answer's places and labels out in centred lines. A line ends only at a break (a
 * breaking space or a break point); a run between breaks that is wider than a whole line wraps
 * where it must. A breaking space at the end of a line is left out.
 */
public class LetterPlacesLayout extends ViewGroup {

    // Child x and line number from the last measure; line widths and heights.
    public int[] childX = new int[0];
    public int[] childLine = new int[0];
    public final ArrayList<int[]> lines = new ArrayList<>();

    public LetterPlacesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int KIND_PLACE = 0;
        // Views added without their own params (labels).
        public static final int KIND_LABEL = 1;
        // A space where a line may end; left out at the end of a line.
        public static final int KIND_SPACE = 2;
        // A point of no width where a line may end (after a hyphen).
        public static final int KIND_BREAK = 3;
        // A space that keeps its neighbours on one line.
        public static final int KIND_FIXED_SPACE = 5;

        public int kind;

        public LayoutParams(int width, int height, int kind) {
            super(width, height);
            this.kind = kind;
        }

        public boolean isBreak() {
            return kind == KIND_SPACE || kind == KIND_BREAK;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.KIND_LABEL);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height, LayoutParams.KIND_LABEL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidth = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            int childHeight = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
        }

        childX = new int[count];
        childLine = new int[count];
        lines.clear();
        lines.add(new int[2]);
        int x = 0;
        int i = 0;
        while (i < count) {
            // A run: an optional break, then the views up to the next break.
            int start = i;
            int breakWidth = 0;
            if (((LayoutParams) getChildAt(i).getLayoutParams()).isBreak()) {
                breakWidth = getChildAt(i).getMeasuredWidth();
                i++;
            }
            int wordStart = i;
            int wordWidth = 0;
            while (i < count && !((LayoutParams) getChildAt(i).getLayoutParams()).isBreak()) {
                wordWidth += getChildAt(i).getMeasuredWidth();
                i++;
            }
            if (x > 0 && x + breakWidth + wordWidth > maxWidth) {
                // The run starts a new line; its break is left out.
                if (wordStart > start) place(start, x, 0);
                lines.add(new int[2]);
                x = 0;
            } else if (wordStart > start) {
                x = place(start, x, breakWidth);
            }
            for (int k = wordStart; k < i; k++) {
                int w = getChildAt(k).getMeasuredWidth();
                if (x > 0 && x + w > maxWidth) {
                    lines.add(new int[2]);
                    x = 0;
                }
                x = place(k, x, w);
            }
        }

        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        for (int[] line : lines) {
            height += line[1];
            width = Math.max(width, line[0]);
        }
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    // Puts child k at x on the last line; returns the x after it.
    public int place(int k, int x, int width) {
        int[] line = lines.get(lines.size() - 1);
        childX[k] = x;
        childLine[k] = lines.size() - 1;
        line[0] = x + width;
        line[1] = Math.max(line[1], getChildAt(k).getMeasuredHeight());
        return x + width;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int[] lineTop = new int[lines.size()];
        int top = getPaddingTop();
        for (int n = 0; n < lines.size(); n++) {
            lineTop[n] = top;
            top += lines.get(n)[1];
        }
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            int[] line = lines.get(childLine[k]);
            // Lines are centred; each view is centred in its line's height.
            int left = getPaddingLeft() + Math.max(0, (inner - line[0]) / 2) + childX[k];
            int y = lineTop[childLine[k]] + (line[1] - child.getMeasuredHeight()) / 2;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
