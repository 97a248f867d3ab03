package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TextSplitter {

    // Splits text into characters, keeping surrogate pairs and combining marks with their base.
    public static List<String> split(String text) {
        ArrayList<String> output = new ArrayList<>(text.length());
        int i = 0;
        while (i < text.length()) {
            int end = i + Character.charCount(text.codePointAt(i));
            while (end < text.length() && Character.getType(text.codePointAt(end)) == Character.NON_SPACING_MARK) {
                end += Character.charCount(text.codePointAt(end));
            }
            output.add(text.substring(i, end));
            i = end;
        }
        return output;
    }

    // Maps a letter into the alphabet by its case where only the other case is in it.
    public static char normalize(char c, Set<Character> alphabet) {
        if (alphabet == null || alphabet.contains(c)) return c;
        if (alphabet.contains(Character.toLowerCase(c))) return Character.toLowerCase(c);
        if (alphabet.contains(Character.toUpperCase(c))) return Character.toUpperCase(c);
        return c;
    }
}
