package o2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dralerex.chemicals.views.TableView;

/**
 * Drag and fling scroll a TableView, a double tap zooms in twice as far (back to minZoom once at
 * maxZoom), and a single tap on a filled cell reports it to the view's listener.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TableView view;

    public GestureListener(TableView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A touch stops a running fling.
        view.scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Distances are in screen pixels, the scroll in unzoomed ones.
        if (view.clampScroll(view.scrollX + distanceX / view.zoom, view.scrollY + distanceY / view.zoom)) {
            view.invalidate();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The scroller runs in zoomed pixels; TableView.computeScroll takes its position back.
        float zoom = view.zoom;
        int maxX = (int) Math.max(0f, view.contentWidth * view.cellSize * zoom - view.getWidth());
        int maxY = (int) Math.max(0f, view.contentHeight * view.cellSize * zoom - view.getHeight());
        view.scroller.fling((int) (view.scrollX * zoom), (int) (view.scrollY * zoom),
                (int) -velocityX, (int) -velocityY, 0, maxX, 0, maxY);
        view.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float zoom = view.zoom < view.maxZoom ? view.zoom * 2f : view.minZoom;
        ScaleListener.zoomTo(view, zoom, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Cell cell = findCell(e.getX(), e.getY());
        if (cell != null && view.listener != null) {
            view.listener.onCellClicked(cell);
            return true;
        }
        return false;
    }

    /**
     * The filled cell drawn under (x, y), or null. The geometry is TableView.onDraw's: padding and
     * gaps are truncated to whole unzoomed pixels before zooming.
     */
    public Cell findCell(float x, float y) {
        TableData data = view.data;
        if (data == null) return null;
        float zoom = view.zoom;
        float zoomedCellSize = view.cellSize * zoom;
        float left = view.horizontalOffset(zoom) - view.scrollX * zoom
                + (int) (view.leftPadding * view.cellSize) * zoom;
        float top = view.verticalOffset(zoom) - view.scrollY * zoom
                + (int) (view.cellSize * view.topPadding) * zoom;
        if (x < left) return null;
        int column = (int) ((x - left) / zoomedCellSize);
        for (Row row : data.rows) {
            top += (int) (row.gap * view.cellSize) * zoom;
            if (y < top) return null; // in a gap or above the first row
            float next = top + zoomedCellSize;
            if (y < next) {
                for (Cell cell : row.cells) {
                    if (cell.column == column && cell.mainText != null) return cell;
                }
                return null;
            }
            top = next;
        }
        return null;
    }
}
