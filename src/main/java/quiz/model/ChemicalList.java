package quiz.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The rows of one data set. Each row's type is unique in its list, so a saved question can name
 * its entries by type alone.
 */
public class ChemicalList {

    public final List<DataEntry> entries;

    public ChemicalList(Object... rows) {
        ArrayList<DataEntry> list = new ArrayList<>(rows.length);
        for (Object row : rows) {
            list.add((DataEntry) row);
        }
        entries = Collections.unmodifiableList(list);
    }

    public final int size() {
        return entries.size();
    }

    public final DataEntry get(int position) {
        return entries.get(position);
    }

    // Returns the row with this type, or null.
    public final DataEntry findByType(int type) {
        for (DataEntry entry : entries) {
            if (entry.type == type) return entry;
        }
        return null;
    }

    /**
     * Maps saved entry types back to this list's rows. A type with no row throws, so a question
     * saved against another data set is not restored.
     */
    public final List<DataEntry> getEntries(JSONArray types) throws JSONException {
        ArrayList<DataEntry> output = new ArrayList<>(types.length());
        for (int i = 0; i < types.length(); ++i) {
            DataEntry entry = findByType(types.getInt(i));
            if (entry == null) throw new JSONException("No entry of type " + types.getInt(i));
            output.add(entry);
        }
        return output;
    }
}
