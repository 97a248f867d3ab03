/*
 * Robolectric tests of the periodic table screen: its TableView data, touch handling for drag,
 * pinch, double tap and tap, and its state across rotation. open sets up a QuizActivity, commits
 * the periodic table fragment and idles the main looper. table finds the view again through the
 * controller, which matters after recreate. centre turns a row and column into screen coordinates,
 * touch builds and dispatches one MotionEvent with any number of finger pointers, and pinch chains
 * touch calls into a two-finger gesture.
 */
package com.dralerex.quiz.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dralerex.chemicals.R;
import com.dralerex.chemicals.views.TableView;
import com.dralerex.quiz.QuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import o2.Cell;
import o2.Row;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTableTest {

    /**
     * This is kept as a field so that table and the rotation test reach the current activity after
     * recreate replaces it.
     */
    ActivityController<QuizActivity> controller;

    TableView open() {
        controller = Robolectric.buildActivity(QuizActivity.class).setup();
        PeriodicTableFragment fragment = (PeriodicTableFragment) TableFragment.newInstance("Elem_Periodic_Table");
        assertEquals(R.string.Periodic_Table, fragment.getTitleRes());
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).commitNow();
        // Idling runs the queued main-thread work, so the view has a width and cellSize before
        // tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return table();
    }

    TableView table() {
        return controller.get().findViewById(R.id.periodic_table);
    }

    static Cell cellAt(TableView table, int row, int column) {
        // Cells are matched by their column field rather than by list position. The method returns
        // null when no cell in the row has that column.
        for (Cell cell : table.data.rows.get(row).cells) if (cell.column == column) return cell;
        return null;
    }

    // The screen point at the middle of a cell, as TableView.onDraw places it.
    static float[] centre(TableView t, int row, int column) {
        // The scaled cell size is computed, then offsets, then left and top padding truncated to
        // whole pixels before zoom, then every row gap up to and including this row, then half a
        // cell, minus the scroll. Example with zoom 1, cellSize 20 and no offsets, padding, gaps
        // or scroll: row 0, column 5 is at x 110, y 10.
        float size = t.cellSize * t.zoom;
        float gaps = 0;
        // Each gap is truncated to int before zoom, and the loop includes the row itself, so a
        // row's own gap above it counts, such as the 0.5-cell gap of row 7.
        for (int i = 0; i <= row; i++) gaps += (int) (t.data.rows.get(i).gap * t.cellSize) * t.zoom;
        return new float[]{t.horizontalOffset(t.zoom) + (int) (t.leftPadding * t.cellSize) * t.zoom
                + (column + 0.5f) * size - t.scrollX * t.zoom,
                t.verticalOffset(t.zoom) + (int) (t.topPadding * t.cellSize) * t.zoom + gaps
                        + (row + 0.5f) * size - t.scrollY * t.zoom};
    }

    static void touch(TableView t, int action, long time, float[]... points) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = coords[i].size = 1;
        }
        long down = SystemClock.uptimeMillis();
        // The event time is down plus time, so time is milliseconds within the gesture. In
        // Robolectric the uptime clock moves only when the looper is advanced, so the calls of one
        // gesture share the same down.
        MotionEvent e = MotionEvent.obtain(down, down + time, action, points.length, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
        t.dispatchTouchEvent(e);
        e.recycle();
    }

    // Two fingers about (cx, cy) moving from span `from` to span `to`.
    static void pinch(TableView t, float cx, float cy, float from, float to) {
        touch(t, MotionEvent.ACTION_DOWN, 0, new float[]{cx - from / 2, cy});
        // Pointer index 1 is shifted into the action's index bits, so the second finger goes down,
        // and later up, as pointer 1.
        touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10,
                new float[]{cx - from / 2, cy}, new float[]{cx + from / 2, cy});
        for (int i = 1; i <= 10; i++) {
            // The span steps linearly over ten moves 20 ms apart. For example, 200 to 600 gives
            // 240, 280 and so on up to 600.
            float s = from + (to - from) * i / 10f;
            touch(t, MotionEvent.ACTION_MOVE, 10 + 20 * i, new float[]{cx - s / 2, cy}, new float[]{cx + s / 2, cy});
        }
        touch(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 240,
                new float[]{cx - to / 2, cy}, new float[]{cx + to / 2, cy});
        touch(t, MotionEvent.ACTION_UP, 250, new float[]{cx - to / 2, cy});
    }

    @Test
    public void drawsEveryElementInItsGroupAndPeriod() {
        TableView table = open();
        assertEquals(9, table.data.rows.size());
        assertEquals(18, table.data.headers.length);
        Set<String> symbols = new HashSet<>();
        Set<Integer> colours = new HashSet<>();
        for (Row row : table.data.rows) {
            for (Cell cell : row.cells) {
                symbols.add(cell.mainText);
                colours.add(cell.color);
            }
        }
        assertEquals(118, symbols.size());
        assertEquals(10, colours.size());
        assertEquals("1 Hydrogen", cellAt(table, 0, 0).cornerText + " " + cellAt(table, 0, 0).bottomText);
        assertEquals("He", cellAt(table, 0, 17).mainText);
        assertEquals("Fe", cellAt(table, 3, 7).mainText);
        assertEquals("Lu", cellAt(table, 5, 2).mainText);
        assertEquals("Og", cellAt(table, 6, 17).mainText);
        // The f block sits below a gap: La to Yb, then Ac to No.
        assertEquals(0.5f, table.data.rows.get(7).gap, 0f);
        assertEquals("La", cellAt(table, 7, 2).mainText);
        assertEquals("No", cellAt(table, 8, 15).mainText);
        assertEquals(10.5f, table.contentHeight, 0f);
        assertTrue(table.getWidth() > 0 && table.cellSize > 0);
    }

    @Test
    public void dragScrollsAndPinchZoomsWithinLimits() {
        TableView table = open();
        // Three outward pinches overshoot, so zoom must stop exactly at maxZoom. The three inward
        // pinches later must stop at minZoom.
        for (int i = 0; i < 3; i++) pinch(table, 160, 200, 200, 600);
        assertEquals(table.maxZoom, table.zoom, 1e-4f);
        float x = table.scrollX;
        // Moving the finger 100 pixels left and 40 up must raise scrollX.
        touch(table, MotionEvent.ACTION_DOWN, 0, new float[]{200, 200});
        touch(table, MotionEvent.ACTION_MOVE, 20, new float[]{150, 180});
        touch(table, MotionEvent.ACTION_MOVE, 40, new float[]{100, 160});
        touch(table, MotionEvent.ACTION_UP, 60, new float[]{100, 160});
        assertTrue(table.scrollX > x);
        for (int i = 0; i < 3; i++) pinch(table, 160, 200, 600, 200);
        assertEquals(table.minZoom, table.zoom, 1e-4f);
        assertTrue(table.minZoom < 1 && table.maxZoom > 1);
        // A double tap zooms in twice as far.
        float[] p = {160, 200};
        // The second down comes 100 ms after the first up, so the two pairs form a double tap.
        // Starting from minZoom, the zoom must end at exactly twice it.
        touch(table, MotionEvent.ACTION_DOWN, 0, p);
        touch(table, MotionEvent.ACTION_UP, 50, p);
        touch(table, MotionEvent.ACTION_DOWN, 150, p);
        touch(table, MotionEvent.ACTION_UP, 200, p);
        assertEquals(2 * table.minZoom, table.zoom, 1e-4f);
    }

    @Test
    public void tapReportsTheElementAndAGapReportsNothing() {
        TableView table = open();
        float[] iron = centre(table, 3, 7);
        touch(table, MotionEvent.ACTION_DOWN, 0, iron);
        touch(table, MotionEvent.ACTION_UP, 50, iron);
        // Advancing 500 ms lets any delayed handling of the tap run before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Iron (Fe), 26", ShadowToast.getTextOfLatestToast());

        // The reset leaves only toasts from the gap tap to be seen.
        ShadowToast.reset();
        // Row 0 has no cell at column 5, so a tap there must show no toast.
        float[] empty = centre(table, 0, 5); // between H and He
        touch(table, MotionEvent.ACTION_DOWN, 0, empty);
        touch(table, MotionEvent.ACTION_UP, 50, empty);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rotationKeepsZoomAndScroll() {
        TableView table = open();
        table.zoom = 2f;
        // Zoom is set directly and the scroll is set through clampScroll to 3 and 1 cells. After
        // rotation both are compared in cell units, because cellSize can change with the layout.
        table.clampScroll(3 * table.cellSize, table.cellSize);
        // The +land qualifier makes the recreated activity landscape, so the new view is wider
        // than tall.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TableView rotated = table();
        assertTrue(rotated != table && rotated.getWidth() > rotated.getHeight());
        assertEquals(2f, rotated.zoom, 0f);
        assertEquals(3f, rotated.scrollX / rotated.cellSize, 1e-3f);
        assertEquals(1f, rotated.scrollY / rotated.cellSize, 1e-3f);
    }
}
