/*
 * Checks ModeInfoFactory's catalogue and saved questions. Every listed mode must build with a
 * non-empty data set and a title, and a few presets are checked for their exact numbers. An
 * unknown name must throw. Questions written to JSON must read back equal and pass isValidFor only
 * against a mode they fit.
 */
package app.modes;

import static org.junit.Assert.*;

import core.Mode;
import core.ModeEntry;
import quiz.model.ChemicalList;
import quiz.model.DataEntry;
import quiz.model.DatabaseFactory;
import quiz.model.LettersQuestion;
import quiz.model.Question;
import quiz.model.QuizState;
import quiz.model.SequenceQuestion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeCatalogTest {

    final ModeInfoFactory factory = new ModeInfoFactory();

    @Test
    public void everyListedModeIsBuiltWithItsDataSet() {
        // Pins the catalogue at exactly 25 entries, so adding or removing one means changing this
        // number.
        assertEquals(25, factory.entries.length);
        Set<String> keys = new HashSet<>();
        // All entry names are collected first, so a subcategory may point at an entry listed
        // later.
        for (ModeEntry entry : factory.entries) keys.add(entry.name);
        int modes = 0;
        for (ModeEntry entry : factory.entries) {
            for (String key : entry.subcategories) assertTrue(key, keys.contains(key));
            for (String name : entry.modes) {
                Mode mode = factory.createMode(name);
                assertEquals(name, mode.name);
                assertTrue(name, DatabaseFactory.getDatabase(mode.dataSet).size() > 0);
                assertNotEquals(name, 0, mode.titleRes);
                if (!mode.isTable()) {
                    assertTrue(name, mode.itemCount > 0 && mode.entryCount > 0);
                    assertTrue(name, mode.answerColumns.length > 0 && mode.questionColumns.length > 0);
                }
                modes++;
            }
        }
        // This is a lower bound rather than an exact count, so modes can be added without editing
        // the test.
        assertTrue(modes > 150);
        assertEquals("Inorganic", factory.mainMenuGroup.subcategories[0]);
        assertNull(factory.findGroup("Nothing"));
    }

    @Test
    public void presetsKeepTheirNumbersOnTheMode() {
        Mode timed = factory.createMode("Inorg_Salts_Time");
        assertTrue(timed.timed && timed.showChoices);
        assertEquals(25, timed.questionLimit);
        assertEquals(4, timed.entryCount);
        Mode match = factory.createMode("Inorg_Acids_Match");
        assertEquals(7, match.type);
        assertEquals(8, match.entryCount);
        assertEquals(2, match.itemCount);
        Mode six = factory.createMode("Chemicals_All_Six");
        assertEquals(30, six.entryCount);
        assertEquals(150, six.itemCount);
        Mode hard = factory.createMode("Inorg_Nonmetals_Hard");
        assertEquals(5, hard.maxExtraHints);
        Mode table = factory.createMode("Elem_Periodic_Table");
        assertTrue(table.isTable() && table.periodicLayout && table.cellLayout);
        assertEquals("symbol", table.keyColumn);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownModeThrows() {
        // This name is not in the catalogue, so createMode must throw rather than return
        // something.
        factory.createMode("Inorg_Ions_Hard");
    }

    static ArrayList<DataEntry> first(ChemicalList db, int count) {
        // Copies the first count rows into a new ArrayList, because entries is unmodifiable and
        // subList would only be a view of it.
        return new ArrayList<>(db.entries.subList(0, count));
    }

    @Test
    public void savedQuestionsReadBackEqualAndValidForTheirModeOnly() throws JSONException {
        Mode multiple = factory.createMode("Inorg_Nonmetals_Multiple");
        ChemicalList db = DatabaseFactory.getDatabase(multiple.dataSet);
        Question q = new Question(7, 2, first(db, 4), "name", "formula", 2);
        q.answered = true;
        q.extraHints = 0;
        // This is a round trip: the JSON is read back against the same data set, whose unique
        // types map the saved entries to the same rows. Comparing the re-serialized strings checks
        // every saved field.
        Question back = new Question(db, q.toJson(new JSONObject()));
        assertEquals(q.toJson(new JSONObject()).toString(), back.toJson(new JSONObject()).toString());
        assertEquals(q.entries, back.entries);
        assertTrue(back.isValidFor(new QuizState(multiple)));
        // The question must be rejected by other modes, so a saved question is checked against the
        // spec of the run it is restored into.
        assertFalse(back.isValidFor(new QuizState(factory.createMode("Inorg_Nonmetals_Multiple_Pics"))));
        assertFalse(back.isValidFor(new QuizState(factory.createMode("Inorg_Nonmetals_Easy"))));

        Mode six = factory.createMode("Elem_13_Six");
        ChemicalList elements = DatabaseFactory.getDatabase(six.dataSet);
        SequenceQuestion seq = new SequenceQuestion(1, 6, first(elements, six.entryCount), "symbol", "name", 0);
        seq.position = 2;
        SequenceQuestion seqBack = new SequenceQuestion(elements, seq.toJson(new JSONObject()));
        assertArrayEquals(seq.order, seqBack.order);
        assertEquals(seq.getSelectedIndex(), seqBack.getSelectedIndex());
        assertTrue(seqBack.isValidFor(new QuizState(six)));
        // Making order repeat an index must make the sequence invalid, so a damaged saved order is
        // rejected.
        seqBack.order[0] = seqBack.order[1];
        assertFalse(seqBack.isValidFor(new QuizState(six)));

        Mode easy = factory.createMode("Elem_13_Easy");
        LettersQuestion letters = new LettersQuestion(2, 3, first(elements, 1), "name", "symbol", 0);
        letters.extraHints = 6;
        LettersQuestion lettersBack = new LettersQuestion(elements, letters.toJson(new JSONObject()));
        assertEquals(letters.entries, lettersBack.entries);
        // More extra hints than the mode allows.
        assertFalse(lettersBack.isValidFor(new QuizState(easy)));
        // 5 hints pass where 6 fail, so the limit held by Elem_13_Easy's QuizState is 5.
        lettersBack.extraHints = 5;
        assertTrue(lettersBack.isValidFor(new QuizState(easy)));
        // The same question still fails for the hard variant, so the hint count is not the only
        // thing checked.
        assertFalse(lettersBack.isValidFor(new QuizState(factory.createMode("Elem_13_Hard"))));
    }
}
