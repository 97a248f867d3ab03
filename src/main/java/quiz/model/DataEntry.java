/*
 * Keyed data record whose subclasses supply the keys, a value-type code per key and int or object
 * values. toString lists every key with its int value, and getDisplayText turns one key's value
 * into text according to its value type, falling back to an empty string.
 */
package quiz.model;

import android.content.Context;

import util.StringResources;

public abstract class DataEntry {

    /**
     * Set once in the constructor. Question.toJson writes this value for each entry, and
     * Question's JSON constructor passes that array to ChemicalList.getEntries to get the entries
     * back.
     */
    public final int type;

    public DataEntry(int entryType) {

        type = entryType;
    }

    public abstract int getValueType(String key);
    // Returns the integer value (such as a string resource ID) for the key.
    public abstract int getIntValue(String key);

    public abstract String[] getKeys();

    // Returns null by default.
    public Object getObjectValue(String key) {
        return null;
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder();

        sb.append("<DataEntry ").append(type).append(' ');

        for (String key : getKeys()) {
            // getIntValue is called for every key whatever its value type, so object-valued keys
            // print whatever int the subclass returns.
            sb.append(key).append("='").append(getIntValue(key)).append("' ");
        }

        sb.append('>');

        return sb.toString();
    }

    public final CharSequence getDisplayText(Context c, String key) {

        // Value types 0 and 2 hold string resource IDs, the others object values.
        switch (getValueType(key)) {

            case 6:
                Object o = getObjectValue(key);
                // Only an Integer object yields text; any other object, or null, gives "".
                return o instanceof Integer ? o.toString() : "";

            case 2:
                int id = getIntValue(key);
                // A zero ID means no text, so StringResources is not asked for resource 0.
                return id != 0 ? StringResources.getText(c, id) : "";
            case 0:
                id = getIntValue(key);
                return id != 0 ? StringResources.getVerbatimText(c, id) : "";

            case 5:
                o = getObjectValue(key);
                // Any non-null object is formatted with its own toString.
                return o != null ? o.toString() : "";

            case 7:
                o = getObjectValue(key);
                return o instanceof CharSequence ? (CharSequence)o : "";

            case 8:
                o = getObjectValue(key);
                return o instanceof Double ? o.toString() : "";
        }

        // Value types not handled above also give "", so callers get text rather than null.
        return "";
    }
}
