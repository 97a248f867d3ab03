package com.dralerex.quiz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.quiz.core.ui.BaseFragment;

import com.dralerex.chemicals.R;

import java.util.List;

import app.modes.ModeInfoFactory;
import core.Mode;
import quiz.model.ChemicalList;
import quiz.model.DatabaseFactory;

/**
 * The list table of a TableModeBuilder mode: the mode's header row, then one row per entry of its
 * data set. Element tables use the number/name/symbol layouts, the others the compound/formula
 * ones. newInstance is the entry point for every table mode and gives the periodic one its own
 * screen.
 */
public class TableFragment extends BaseFragment {

    public static final String ARG_MODE = "mode";

    public Mode mode;

    public static Fragment newInstance(String modeName) {
        Mode mode = new ModeInfoFactory().createMode(modeName);
        Fragment fragment = mode.periodicLayout ? new PeriodicTableFragment() : new TableFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODE, modeName);
        fragment.setArguments(args);
        return fragment;
    }

    static Mode readMode(Fragment fragment) {
        return new ModeInfoFactory().createMode(fragment.requireArguments().getString(ARG_MODE));
    }

    /**
     * The cells of one column, in data set order: from the column's string array, or from the
     * entry's field when the column has none (arrayRes 0). An array holds one item per entry.
     */
    static CharSequence[] columnCells(Context context, Mode.Column column, ChemicalList data) {
        if (column.arrayRes != 0) return context.getResources().getTextArray(column.arrayRes);
        CharSequence[] cells = new CharSequence[data.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = data.get(i).getDisplayText(context, column.key);
        }
        return cells;
    }

    public Mode getMode() {
        if (mode == null) mode = readMode(this);
        return mode;
    }

    @Override
    public int getTitleRes() {
        return getMode().titleRes;
    }

    @Override
    public String getName() {
        return getMode().name;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Mode mode = getMode();
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_table, container, false);
        View header = inflater.inflate(mode.elementLayout ? R.layout.table_header_element
                : R.layout.table_header_compound, root, false);
        root.addView(header, 0);

        // Atomic numbers are the element tables' numbering: their number column shows them, so
        // no separate row index is added.
        List<Mode.Column> columns = mode.getColumns();
        ChemicalList data = DatabaseFactory.getDatabase(mode.dataSet);
        CharSequence[][] cells = new CharSequence[columns.size()][];
        for (int i = 0; i < cells.length; i++) {
            Mode.Column column = columns.get(i);
            ((TextView) header.findViewById(column.headerId)).setText(column.headerRes);
            cells[i] = columnCells(requireContext(), column, data);
        }
        ListView list = root.findViewById(R.id.table_list);
        list.setAdapter(new RowAdapter(columns, cells, data.size(),
                mode.elementLayout ? R.layout.table_row_element : R.layout.table_row_compound));
        return root;
    }

    // Rows of the list table: row i shows cell i of every column in the view with its column id.
    static final class RowAdapter extends BaseAdapter {

        final List<Mode.Column> columns;
        final CharSequence[][] cells;
        final int count;
        final int layout;

        RowAdapter(List<Mode.Column> columns, CharSequence[][] cells, int count, int layout) {
            this.columns = columns;
            this.cells = cells;
            this.count = count;
            this.layout = layout;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            for (int i = 0; i < cells.length; i++) {
                ((TextView) row.findViewById(columns.get(i).columnId)).setText(cells[i][position]);
            }
            return row;
        }
    }
}
