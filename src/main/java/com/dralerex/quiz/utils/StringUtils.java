package com.dralerex.quiz.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public final class StringUtils {

    /**
     * The text with each '$' drawn as the icon, width x height px (a price in coins, "10$").
     * baseline sits the icon on the text's baseline, else on the line's bottom.
     */
    public static CharSequence withIcon(Context context, String text, int iconRes, int width, int height, boolean baseline) {
        SpannableStringBuilder output = new SpannableStringBuilder(text);
        for (int i = text.indexOf('$'); i >= 0; i = text.indexOf('$', i + 1)) {
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            icon.setBounds(0, 0, width, height);
            int align = baseline ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM;
            output.setSpan(new ImageSpan(icon, align), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return output;
    }
}
