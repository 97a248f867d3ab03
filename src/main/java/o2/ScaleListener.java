package o2;

import android.view.ScaleGestureDetector;

import com.dralerex.chemicals.views.TableView;

// Pinch zoom of a TableView, kept between its minZoom and maxZoom.
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final TableView view;

    public ScaleListener(TableView view) {
        this.view = view;
    }

    /**
     * Sets the view's zoom, pulled into [minZoom, maxZoom], so that the content point under
     * (focusX, focusY) stays under it. A point's unzoomed x is scrollX + (x - horizontalOffset) /
     * zoom.
     */
    public static void zoomTo(TableView view, float zoom, float focusX, float focusY) {
        zoom = Math.max(view.minZoom, Math.min(view.maxZoom, zoom));
        float oldZoom = view.zoom;
        float x = view.scrollX + (focusX - view.horizontalOffset(oldZoom)) / oldZoom;
        float y = view.scrollY + (focusY - view.verticalOffset(oldZoom)) / oldZoom;
        view.zoom = zoom;
        view.clampScroll(x - (focusX - view.horizontalOffset(zoom)) / zoom,
                y - (focusY - view.verticalOffset(zoom)) / zoom);
        view.updateTextSizes();
        view.invalidate();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        zoomTo(view, view.zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }
}
