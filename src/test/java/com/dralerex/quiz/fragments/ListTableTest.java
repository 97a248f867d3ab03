/*
 * Robolectric tests that open list-style table screens in a freshly set-up QuizActivity and
 * compare each adapter row with the entries of the data set behind it. show swaps a TableFragment
 * for the given mode name into the container and returns it. row asks the list's adapter for a row
 * view directly, and text reads one TextView by id. One test checks two substance tables entry by
 * entry, and the other checks the numbered element table at its first and last row.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerex.chemicals.R;
import com.dralerex.quiz.QuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quiz.model.ChemicalList;
import quiz.model.DatabaseFactory;

@RunWith(RobolectricTestRunner.class)
public class ListTableTest {

    static Fragment show(String modeName) {
        QuizActivity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Fragment fragment = TableFragment.newInstance(modeName);
        // commitNow runs the transaction at once, so the fragment's view exists when the caller
        // calls requireView on the returned fragment.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commitNow();
        return fragment;
    }

    static String text(View view, int id) {
        // The cast is unchecked. An id that names no TextView here fails the test with an
        // exception rather than an assertion message.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // Row i of the table as a user sees it, once it is scrolled into view.
    static View row(View root, int i) {
        ListView list = root.findViewById(R.id.table_list);
        ListAdapter adapter = list.getAdapter();
        // A null convertView makes the adapter build a fresh row, so no view recycled from another
        // position can carry stale text into the check.
        return adapter.getView(i, null, list);
    }

    @Test
    public void substanceTablesListEveryEntryWithNameAndFormula() {
        // Each pair is a table mode name and the data set whose entries that table must list, in
        // the same order.
        for (String[] mode : new String[][]{{"Inorg_Salts_Table", "DataInorgSalts"}, {"TableAll", "ChemicalsAll"}}) {
            View root = show(mode[0]).requireView();
            assertEquals("Substance", text(root, R.id.header_compound));
            assertEquals("Formula", text(root, R.id.header_formula));
            ChemicalList data = DatabaseFactory.getDatabase(mode[1]);
            ListView list = root.findViewById(R.id.table_list);
            // The row count must equal the data set's size first, so the loop below covers every
            // row and no extra ones.
            assertEquals(data.size(), list.getAdapter().getCount());
            for (int i = 0; i < data.size(); i++) {
                View row = row(root, i);
                // The name comes from the table_* array, so it must match the entry in that row.
                assertEquals(mode[0] + " row " + i,
                        data.get(i).getDisplayText(root.getContext(), "name").toString(),
                        text(row, R.id.column_compound));
                CharSequence formula = ((TextView) row.findViewById(R.id.column_formula)).getText();
                assertEquals(data.get(i).getDisplayText(root.getContext(), "formula").toString(),
                        formula.toString());
                // The formula must also be non-empty, so an entry whose formula display text is
                // blank fails here even when both sides match.
                assertTrue(formula.length() > 0);
            }
        }
    }

    @Test
    public void elementTableListsHydrogenToArgonNumbered() {
        TableFragment fragment = (TableFragment) show("Elem_13_Table");
        View root = fragment.requireView();
        // The element list reports the generic Table title resource.
        assertEquals(R.string.Table, fragment.getTitleRes());
        assertEquals("No.", text(root, R.id.header_number));
        assertEquals("Element", text(root, R.id.header_name));
        assertEquals("Symbol", text(root, R.id.header_symbol));
        ListView list = root.findViewById(R.id.table_list);
        // Eighteen rows, elements 1 to 18. The first and last are checked by joining number, name
        // and symbol with single spaces.
        assertEquals(18, list.getAdapter().getCount());
        View first = row(root, 0);
        assertEquals("1 Hydrogen H", text(first, R.id.column_number) + " "
                + text(first, R.id.column_name) + " " + text(first, R.id.column_symbol));
        View last = row(root, 17);
        assertEquals("18 Argon Ar", text(last, R.id.column_number) + " "
                + text(last, R.id.column_name) + " " + text(last, R.id.column_symbol));
    }
}
