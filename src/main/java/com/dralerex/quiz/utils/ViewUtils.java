package com.dralerex.quiz.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewUtils {

    /**
     * Adds the children of parent that are of the given class to out, in layout order; recursive
     * also looks inside child groups (depth first).
     */
    public static <T extends View> void collectViews(List<T> out, ViewGroup parent, boolean recursive, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (type.isInstance(child)) {
                out.add(type.cast(child));
            }
            if (recursive && child instanceof ViewGroup) {
                collectViews(out, (ViewGroup) child, true, type);
            }
        }
    }
}
