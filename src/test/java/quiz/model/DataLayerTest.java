/*
 * Robolectric tests for the data layer. They check that each named data set is built once and then
 * reused, and that an unknown name throws without being cached. They also check that entries
 * render text by key, that question type codes round-trip, that saved indices outside a data set
 * are refused, and that a letters question keeps its letters across a JSON save and reload.
 */
package quiz.model;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.Spanned;

import org.robolectric.RuntimeEnvironment;

import chemistry.tables.ElementEntry;
import com.dralerex.chemicals.R;
import common.TypeUtils;
import types.QuestionTypeNames;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * One application context is shared by every test, because rendering display text needs it.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each listed name must build a list of at least 18 entries and be returned from cache on the
     * next call.
     */
    static final String[] names = {"DataOrgCarboxylic", "DataInorgNonmetals", "DataOrgHydrocarbons",
            "DataOrgFunctional", "DataOrgOther", "DataElemAll", "DataElem13", "ChemicalsAll", "DataInorgIons",
            "DataInorgAcids", "DataInorgSalts", "Multiple1", "Multiple2", "DataInorgMetals", "DataOrgNatural",
            "DataElem4", "DataElem5", "DataElem6", "DataElem7", "DataOrgAminoacids", "Chemicals1", "Chemicals2"};

    /**
     * Converts the rendered text to a plain String, since getDisplayText can return styled text
     * such as a Spanned.
     */
    String text(ChemicalList db, int row, String key) {
        return db.get(row).getDisplayText(context, key).toString();
    }

    @Test
    public void everyDataSetIsBuiltByItsCaseAndCached() {
        for (String name : names) {
            ChemicalList db = DatabaseFactory.getDatabase(name);
            assertTrue(name, db.size() >= 18);
            // assertSame checks identity, so a second call must return the cached object rather
            // than an equal rebuilt list.
            assertSame(name, db, DatabaseFactory.getDatabase(name));
        }
        ChemicalList multiple1 = DatabaseFactory.getDatabase("Multiple1");
        assertEquals(100, multiple1.size());
        assertEquals("acetic acid", text(multiple1, 0, "name"));
        assertEquals("CH3COOH", text(multiple1, 0, "formula"));
        assertEquals(118, DatabaseFactory.getDatabase("DataElemAll").size());
        ChemicalList elem13 = DatabaseFactory.getDatabase("DataElem13");
        assertEquals(18, elem13.size());
        assertEquals("Hydrogen", text(elem13, 0, "name"));
        assertEquals("Ar", text(elem13, 17, "symbol"));
        ChemicalList elem5 = DatabaseFactory.getDatabase("DataElem5");
        assertEquals(37, ((ElementEntry) elem5.get(0)).number);
        assertEquals(5, ((ElementEntry) elem5.get(17)).period);
        // The two overloads fed with nulls of different static types give different tables.
        assertNotEquals(text(DatabaseFactory.getDatabase("DataInorgNonmetals"), 0, "name"),
                text(DatabaseFactory.getDatabase("DataInorgSalts"), 0, "name"));
    }

    @Test
    public void unknownDataSetThrowsEveryTime() {
        // Running twice shows that a failed build leaves nothing behind that would change the next
        // call's outcome.
        for (int i = 0; i < 2; i++) {
            try {
                DatabaseFactory.getDatabase("DataNothing");
                fail();
            } catch (IllegalArgumentException expected) {
                assertFalse(DatabaseFactory.databaseCache.containsKey("DataNothing"));
            }
        }
    }

    @Test
    public void entriesRenderByValueType() {
        ChemicalList mixed = DatabaseFactory.getDatabase("Chemicals1");
        // Row 1 is oriented name first, row 2 formula first.
        assertEquals("water", text(mixed, 0, "question"));
        assertTrue(mixed.get(0).getDisplayText(context, "answer") instanceof Spanned);
        assertEquals("sulfuric acid", text(mixed, 1, "answer"));
        assertEquals(2, mixed.get(1).getValueType("question"));
        // Rows are zero-based, so row 25 holds the entry whose number renders as "26".
        ElementEntry iron = (ElementEntry) DatabaseFactory.getDatabase("DataElemAll").get(25);
        assertEquals("26", iron.getDisplayText(context, "number").toString());
        // A key with no value for an element renders as an empty string rather than throwing.
        assertEquals("", iron.getDisplayText(context, "formula").toString());
    }

    @Test
    public void typeCodesDecodeToTheirTypesAndNothingElse() {
        for (int type = 0; type <= 7; type++) {
            assertEquals(type, TypeUtils.decode(QuestionTypeNames.encode(type)));
        }
        // Neither 0 nor 6 is the code of any type from 0 to 7, or the loop above would make them
        // decode to that type.
        assertEquals(-1, TypeUtils.decode(-1));
        assertEquals(-1, TypeUtils.decode(0));
        assertEquals(-1, TypeUtils.decode(6));
    }

    @Test
    public void savedEntriesOfAnotherDataSetAreRefused() throws JSONException {
        ChemicalList elem13 = DatabaseFactory.getDatabase("DataElem13");
        // Saved indices are one-based and keep their order, so [3, 1] yields rows 2 and 0.
        assertEquals(Arrays.asList(elem13.get(2), elem13.get(0)),
                elem13.getEntries(new JSONArray("[3, 1]")));
        try {
            // DataElem13 has 18 entries, so index 19 is out of range and must raise JSONException.
            elem13.getEntries(new JSONArray("[19]"));
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void lettersCoverTheAnswerAndSurviveAReload() throws JSONException {
        ChemicalList db = DatabaseFactory.getDatabase("DataInorgNonmetals");
        LettersQuestion q = new LettersQuestion(3, 3, new ArrayList<>(db.entries.subList(0, 1)), "name", "formula", 0);
        q.populate(context, R.string.app_name, null);
        assertEquals(14, q.letters.size());
        ArrayList<String> left = new ArrayList<>(q.letters);
        // Each place is removed from a copy of the letters, so a repeated letter must occur that
        // many times among the letters.
        for (String letter : q.getLetterPlaces()) assertTrue(letter, left.remove(letter));

        LettersQuestion back = new LettersQuestion(db, q.toJson(new JSONObject()));
        assertEquals(q.letters, back.letters);
        // Populating the reloaded question must keep the saved letters instead of drawing new
        // ones.
        back.populate(context, R.string.app_name, null);
        assertEquals(q.letters, back.letters);
        assertEquals(q.getLetterPlaces(), back.getLetterPlaces());
    }
}
