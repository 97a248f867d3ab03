package com.dralerex.quiz.questions;

import android.content.Context;
import android.net.Uri;

import com.dralerex.chemicals.R;

import quiz.model.DataEntry;

/**
 * Wikipedia links of data entries: an entry with a plain name (value type 0) has the article of
 * that name in the app's language (lang_id).
 */
public final class WikiLinks {

    public static boolean isAvailable(DataEntry entry) {
        return nameKey(entry) != null;
    }

    // Null when the entry has no name.
    public String getWikiUrl(Context context, DataEntry entry) {
        String key = nameKey(entry);
        if (key == null) return null;
        String name = entry.getDisplayText(context, key).toString().trim();
        if (name.isEmpty()) return null;
        return "https://" + context.getString(R.string.lang_id) + ".wikipedia.org/wiki/"
                + Uri.encode(name.replace(' ', '_'));
    }

    public static String nameKey(DataEntry entry) {
        if (entry == null) return null;
        for (String key : entry.getKeys()) {
            if (entry.getValueType(key) == 0 && entry.getIntValue(key) != 0) return key;
        }
        return null;
    }
}
