package com.dralerex.quiz.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dralerex.chemicals.R;
import com.dralerex.chemicals.views.TableView;

import java.util.ArrayList;
import java.util.List;

import chemistry.tables.ElementEntry;
import core.Mode;
import i2.ColumnHeader;
import o2.Cell;
import o2.Row;
import o2.TableData;
import o2.TableListener;
import quiz.model.ChemicalList;
import quiz.model.DatabaseFactory;

/**
 * The periodic table (Elem_Periodic_Table): a TableView with groups 1 to 18 as columns, a row per
 * period, and the f-block (lanthanides, actinides) in two rows below after a gap. A tapped cell
 * is reported in a toast. Made by TableFragment.newInstance.
 */
public class PeriodicTableFragment extends TableFragment implements TableListener {

    // Cell fills by ElementEntry.kind.
    static final int[] KIND_COLORS = {
            R.color.kind_0_nonmetal,
            R.color.kind_1_noble_gas,
            R.color.kind_2_alkali_metal,
            R.color.kind_3_alkaline_earth_metal,
            R.color.kind_4_metalloid,
            R.color.kind_5_halogen,
            R.color.kind_6_post_transition_metal,
            R.color.kind_7_transition_metal,
            R.color.kind_8_lanthanide,
            R.color.kind_9_actinide};

    /**
     * Each cell shows the key column (the symbol) in the middle, the mode's one column (the
     * atomic number) in the corner and the name below. Elements of the f block go to rows 8 and 9
     * from column 3 on, in number order; the others sit at their group and period.
     */
    static TableData buildTable(Context context, Mode mode, ChemicalList data) {
        CharSequence[] corner = TableFragment.columnCells(context, mode.getColumns().get(0), data);
        List<List<Cell>> cells = new ArrayList<>();
        for (int i = 0; i < 9; i++) cells.add(new ArrayList<>());
        for (int i = 0; i < data.size(); i++) {
            ElementEntry element = (ElementEntry) data.get(i);
            boolean fBlock = "f".equals(element.block);
            List<Cell> row = cells.get(fBlock ? element.period + 1 : element.period - 1);
            int column = fBlock ? 2 + row.size() : element.group - 1;
            row.add(new Cell(column,
                    element.getDisplayText(context, mode.keyColumn).toString(),
                    corner[i].toString(),
                    element.getDisplayText(context, "name").toString(),
                    ContextCompat.getColor(context, KIND_COLORS[element.kind])));
        }
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < 7; i++) rows.add(new Row(String.valueOf(i + 1), 0f, cells.get(i)));
        rows.add(new Row(null, 0.5f, cells.get(7)));
        rows.add(new Row(null, 0f, cells.get(8)));
        ColumnHeader[] headers = new ColumnHeader[18];
        for (int i = 0; i < 18; i++) headers[i] = new ColumnHeader(i, String.valueOf(i + 1));
        return new TableData(rows, headers);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TableView table = (TableView) inflater.inflate(R.layout.fragment_periodic_table, container, false);
        Mode mode = getMode();
        table.setData(buildTable(requireContext(), mode, DatabaseFactory.getDatabase(mode.dataSet)));
        table.setListener(this);
        return table;
    }

    @Override
    public void onCellClicked(Cell cell) {
        Toast.makeText(requireContext(), getString(R.string.table_element_report,
                cell.bottomText, cell.mainText, cell.cornerText), Toast.LENGTH_SHORT).show();
    }
}
