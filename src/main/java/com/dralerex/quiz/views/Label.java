package com.dralerex.quiz.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that takes the largest size from its maximum down to its minimum (px) at which it fits
 * the width it is given.
 */
public class Label extends AppCompatTextView {

    public float minFontSize;
    public float maxFontSize;

    public Label(Context context) {
        super(context);
    }

    public void setMinFontSize(float size) {
        minFontSize = size;
    }

    public void setMaxFontSize(float size) {
        maxFontSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxFontSize > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            CharSequence text = getText();
            TextPaint paint = new TextPaint(getPaint());
            float size = maxFontSize;
            paint.setTextSize(size);
            // 1 px steps down to the minimum, which is kept even when the text is still too wide.
            while (size > minFontSize && paint.measureText(text, 0, text.length()) > available) {
                size = Math.max(minFontSize, size - 1);
                paint.setTextSize(size);
            }
            if (size != getTextSize()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
