/*
 * Draws a TableData as a grid of square cells, scaled by zoom and shifted by a scroll position
 * held in unzoomed pixels. setData measures the content in cell units: the column count, the
 * summed row gaps and the padding. fitToSize turns that measure into a cellSize and a zoom range
 * for the view, and updateTextSizes derives every paint size from cellSize * zoom. onDraw walks
 * the rows from top to bottom, skips cells outside the view, then draws row labels and column
 * headers over them. Touches go to the scale and gesture detectors, which are built around this
 * view; scroll is saved and restored in cell units so that it survives a change of cellSize.
 */
package com.dralerex.chemicals.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import i2.ColumnHeader;

import com.dralerex.chemicals.R;

import o2.Cell;
import o2.GestureListener;
import o2.Row;
import o2.SavedState;
import o2.ScaleListener;
import o2.TableData;
import o2.TableListener;

// Zoomable and scrollable grid of cells with row labels and column headers.
@SuppressLint("ClickableViewAccessibility")
public class TableView extends View {

    public final OverScroller scroller;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final boolean transposed;
    /**
     * Read from the maxCellSize attribute; 0 means no cap on the cell size.
     */
    public final int maxCellSize;
    public TableListener listener;
    // Data
    public TableData data;
    /**
     * Highest Row.lastColumn plus one, set by setData; fitToSize does nothing while this is 0.
     */
    public float columnCount;
    /**
     * Sum of row.gap + 1 over all rows, in cell units; the padding is not included.
     */
    public float totalHeight;
    // Layout
    public int cellSize = 40;
    /**
     * Recomputed by updateTextSizes; the transposed layout uses it as the width of the label panel
     * and the height of the header band.
     */
    public float leftColumnWidth = cellSize;
    /**
     * Scroll offsets in unzoomed pixels; clampScroll keeps each one between 0 and the content size
     * minus the view size / zoom.
     */
    public float scrollX = 0;
    public float scrollY = 0;
    public float zoom = 1f;
    public float minZoom = 0.1f;
    public float maxZoom = 4f;
    // Content size in cells, including padding
    public float contentWidth;
    public float contentHeight;
    // Paints
    public final Paint cellFillPaint;
    public final Paint borderPaint;
    public final Paint primaryTextPaint;
    public final Paint secondaryTextPaint;
    public final Paint tertiaryTextPaint;
    public final Paint headerTextPaint;
    public final Paint labelTextPaint;
    public final Paint headerFillPaint;
    /**
     * Each is half a cell and is added to the content size in setData; the left and top halves
     * leave room for row labels and column headers.
     */
    public final float bottomPadding, rightPadding, topPadding, leftPadding;

    public TableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Attributes are read through R.styleable.TableView, and the array is recycled once they
        // are read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TableView, 0, 0);
        int cellBorderColor = typedArray.getColor(R.styleable.TableView_cellBorderColor, Color.TRANSPARENT);
        int cellBorderWidth = typedArray.getDimensionPixelSize(R.styleable.TableView_cellBorderWidth, 1);
        int textColor = typedArray.getColor(R.styleable.TableView_textColor, Color.BLACK);
        int headerTextColor = typedArray.getColor(R.styleable.TableView_headerTextColor, textColor);
        int headerBackground = typedArray.getColor(R.styleable.TableView_headerBackground, 0xD0FFFFFF);
        transposed = typedArray.getBoolean(R.styleable.TableView_transposed, false);
        maxCellSize = typedArray.getDimensionPixelSize(R.styleable.TableView_maxCellSize, 0);
        typedArray.recycle();

        // Initialize paints
        cellFillPaint = new Paint();

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(cellBorderColor);
        borderPaint.setStrokeWidth(cellBorderWidth);

        primaryTextPaint = new Paint();
        primaryTextPaint.setAntiAlias(true);
        primaryTextPaint.setTextAlign(Paint.Align.CENTER);
        primaryTextPaint.setColor(textColor);

        secondaryTextPaint = new Paint();
        secondaryTextPaint.setAntiAlias(true);
        secondaryTextPaint.setColor(textColor);

        tertiaryTextPaint = new Paint(secondaryTextPaint);
        tertiaryTextPaint.setTextAlign(Paint.Align.CENTER);
        tertiaryTextPaint.setAntiAlias(true);
        tertiaryTextPaint.setColor(textColor);

        headerTextPaint = new Paint();
        headerTextPaint.setAntiAlias(true);
        headerTextPaint.setTextAlign(Paint.Align.CENTER);
        headerTextPaint.setColor(headerTextColor);

        labelTextPaint = new Paint();
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setTextAlign(Paint.Align.CENTER);
        labelTextPaint.setColor(headerTextColor);

        headerFillPaint = new Paint();
        headerFillPaint.setColor(headerBackground);

        bottomPadding = 0.5f;
        topPadding = 0.5f;
        rightPadding = 0.5f;
        leftPadding = 0.5f;

        gestureDetector = new GestureDetector(context, new GestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        scroller = new OverScroller(context);
    }

    /**
     * Margin that centres the zoomed content when it is narrower than the view, otherwise 0; e.g.
     * width 1000, cellSize 40, zoom 1, contentWidth 19 gives (1000 - 760) / 2 = 120.
     */
    public final int horizontalOffset(float zoom) {
        return (int) Math.max(0f, (getWidth() - cellSize * zoom * contentWidth) / 2f);
    }

    public final int verticalOffset(float zoom) {
        return (int) Math.max(0f, (getHeight() - cellSize * zoom * contentHeight) / 2f);
    }

    /**
     * Clamps both values so the far content edge can at most reach the view edge, then stores
     * them; returns true only when a stored value changed. E.g. contentWidth 19, cellSize 40,
     * width 400, zoom 2: the limit is 760 - 200 = 560.
     */
    public final boolean clampScroll(float scrollX, float scrollY) {
        float w = Math.max(0f, (contentWidth) * cellSize - getWidth() / zoom);
        if (scrollX < 0f) scrollX = 0f;
        else if (scrollX > w) scrollX = w;
        float h = Math.max(0f, contentHeight * cellSize - getHeight() / zoom);
        if (scrollY < 0f) scrollY = 0f;
        else if (scrollY > h) scrollY = h;
        if (scrollX == this.scrollX && scrollY == this.scrollY) return false;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        return true;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // Scroller positions are in zoomed pixels, so they are divided by zoom before clamping;
        // postInvalidateOnAnimation keeps frames coming until the scroller stops.
        if (scroller.computeScrollOffset()) {
            clampScroll(scroller.getCurrX() / zoom, scroller.getCurrY() / zoom);
            postInvalidateOnAnimation();
        }
    }

    /**
     * In a portrait view cellSize is chosen so the content height fills the view, otherwise so the
     * width does; c is the size at which all content fits, and it becomes the minimum zoom. E.g.
     * 1080x1920, contentWidth 19, contentHeight 10: w 56, h 192, cellSize 192, minZoom 56/192 ≈
     * 0.29.
     */
    public final void fitToSize(int width, int height) {
        if (columnCount > 0
                && totalHeight > 0
                && width > 0
                && height > 0) {
            // Keep the scroll position in cell units while the cell size changes
            if (cellSize > 0) {
                // The scroll is converted to cell units with the old cellSize and multiplied back
                // by the new one in the clampScroll call below; the step is skipped when cellSize
                // is not positive.
                scrollX /= cellSize;
                scrollY /= cellSize;
            }
            int w = (int) (width / contentWidth);
            int h = (int) (height / contentHeight);
            int c = Math.min(w, h);
            cellSize = width < height ? h : w;

            if (maxCellSize > 0) {
                cellSize = Math.min(maxCellSize, cellSize);
                cellSize = Math.max(cellSize, c); // but not smaller than the fitting size
                // The top zoom brings a cell to about three times maxCellSize, but is never below
                // 2; e.g. maxCellSize 100 and cellSize 100 give round(6) / 2 = 3.
                maxZoom = Math.max(2, Math.round(6 * maxCellSize / (float) cellSize) / 2f);
            } else maxZoom = 4f;

            minZoom = c / (float) cellSize;
            float zoom = this.zoom;
            // The current zoom is pulled into the new [minZoom, maxZoom] range.
            this.zoom = zoom < minZoom ? minZoom : zoom > maxZoom ? maxZoom
                    : zoom;
            clampScroll(scrollX * cellSize, scrollY * cellSize);
            // Must run after cellSize and zoom are final, since every text size is derived from
            // them.
            updateTextSizes();
        }
    }

    /**
     * Text sizes are fractions of the on-screen cell side: an 80 px cell gives primary 40,
     * secondary and header 20, and tertiary 16. Label text and leftColumnWidth use the smaller of
     * the zoomed cell and maxCellSize (cellSize when uncapped), so they stop growing. E.g.
     * cellSize 40, zoom 3, no cap: label min(60, 120) / 4 = 15, leftColumnWidth 40 * 0.5 = 20.
     */
    public final void updateTextSizes() {
        float zoomedCellSize = cellSize * zoom;
        primaryTextPaint.setTextSize(zoomedCellSize / 2f);
        secondaryTextPaint.setTextSize(zoomedCellSize / 4f);
        tertiaryTextPaint.setTextSize(zoomedCellSize / 5f);
        headerTextPaint.setTextSize(zoomedCellSize / 4f);
        labelTextPaint.setTextSize(Math.min(1.5f * (maxCellSize > 0 ? maxCellSize : this.cellSize), zoomedCellSize) / 4f);
        leftColumnWidth = (int) ((Math.min(maxCellSize > 0 ? maxCellSize : this.cellSize, zoomedCellSize)) * Math.min(leftPadding, topPadding));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TableData data = this.data;
        if (data == null) return; // nothing to draw yet

        float vw = getWidth();
        float vh = getHeight();

        float zoomedCellSize = cellSize * zoom;
        float hOffset = horizontalOffset(zoom);
        float vOffset = verticalOffset(zoom);
        float cellHalf = zoomedCellSize / 2f;
        float mainTextOffset = zoomedCellSize / 2.8f;
        float textOff = zoomedCellSize / 20f;
        float textOverOffset = secondaryTextPaint.getTextSize();
        float textUnderOffset = Math.max(tertiaryTextPaint.descent() + 1, zoomedCellSize / 19f);
        float yOffset = (zoomedCellSize - headerTextPaint.descent() - headerTextPaint.ascent()) / 2f;
        float leftYOffset = (zoomedCellSize - labelTextPaint.descent() - labelTextPaint.ascent()) / 2f;
        // Padding in pixels, truncated at zoom 1 and then scaled, matching how row gaps are
        // converted below so that labels line up with cells.
        float leftBonus = (int) (leftPadding * this.cellSize) * zoom;
        float topBonus = (int) (this.cellSize * topPadding) * zoom;

        // Screen y of the grid top, before the first row's gap is added.
        float vOff = topBonus + vOffset - scrollY * zoom;

        float top = vOff, next, x;
        for (Row row : data.rows) {
            // Each row's gap is added before it is drawn; a row starting below the view ends the
            // loop, because later rows only lie further down.
            if ((top += (int) (row.gap * this.cellSize) * zoom) > vh) break;

            next = top + zoomedCellSize; // Bottom cell edge

            // Rows wholly above the view are not drawn but still advance top.
            if (!(next < 0)) {
                x = -scrollX * zoom + leftBonus + hOffset;
                // In the normal layout the label sits centred in the left padding and is drawn
                // only while the grid's left edge is on screen.
                if (!transposed && x >= 0 && row.label != null) {
                    canvas.drawText(row.label, x - leftBonus / 2f, top + leftYOffset, labelTextPaint);
                }
                for (Cell cell : row.cells) {
                    float left = cell.column * zoomedCellSize + x;
                    // The break relies on cells being in ascending column order.
                    if (left > vw) break;
                    float right = (cell.column + 1) * zoomedCellSize + x;
                    if (right < 0) continue;
                    String text = cell.bottomText;
                    // A cell with mainText gets a fill, a border and three texts: the main text in
                    // the middle, cornerText at top left and bottomText near the bottom edge.
                    // Without mainText only bottomText is drawn, centred vertically like a header.
                    if (cell.mainText != null) {
                        cellFillPaint.setColor(cell.color);
                        canvas.drawRect(left, top, right, next, cellFillPaint);
                        canvas.drawRect(left, top, right, next, borderPaint);
                        canvas.drawText(cell.mainText, left + cellHalf, next - mainTextOffset, primaryTextPaint);
                        canvas.drawText(cell.cornerText, left + textOff, top + textOverOffset, secondaryTextPaint);
                        canvas.drawText(text, left + cellHalf, next - textUnderOffset, tertiaryTextPaint);
                    } else {
                        canvas.drawText(text, left + cellHalf, top + yOffset, headerTextPaint);
                    }
                }
            }
            top = next;
        }

        // Left panel with row labels

        if (transposed) {
            // The transposed label panel ignores horizontal scroll and row gaps: each label sits
            // one cell below the previous one, and the background band ends seven cell heights
            // below vOff.
            float labelX = leftColumnWidth / 2f + hOffset;
            canvas.drawRect(hOffset, vOffset, hOffset + leftColumnWidth,
                    zoomedCellSize * 7 + vOff, headerFillPaint);

            top = vOff;
            for (Row row : data.rows) {
                next = top + zoomedCellSize;

                if (row.label != null)
                    canvas.drawText(row.label, labelX, top + leftYOffset, labelTextPaint);
                top = next;
            }
        }

        // Top panel with column headers
        ColumnHeader[] headers = data.headers;
        // In the transposed layout the first 18 headers sit in a fixed band leftColumnWidth tall
        // that spans through header 17's column. In the normal layout they are drawn above the
        // first row only while vOff >= 0. In both, a header past the right edge ends onDraw.
        if (headers != null) {
            float hOff = leftBonus + hOffset - scrollX * zoom;
            if (transposed) {
                float off = labelTextPaint.descent() + leftColumnWidth;
                float yOffh = (labelTextPaint.ascent() + off) / 2f;
                canvas.drawRect(hOffset, vOffset, (headers[17].column + 1) * zoomedCellSize + hOff, vOffset + leftColumnWidth, headerFillPaint);
                // Fixed number of header columns
                for (int i = 0; i < 18; i++) {
                    ColumnHeader header = headers[i];
                    x = header.column * zoomedCellSize + hOff;
                    if (x > vw) return;
                    if (x < -zoomedCellSize) continue;
                    canvas.drawText(header.text, x + cellHalf, vOffset + leftColumnWidth - yOffh, labelTextPaint);
                }
                return;
            }
            if (vOff >= 0) {
                float off = labelTextPaint.descent() + topBonus;
                float yOffh = (labelTextPaint.ascent() + off) / 2f;
                for (int i = 0; i < 18; i++) {
                    ColumnHeader header = headers[i];
                    x = header.column * zoomedCellSize + hOff;
                    if (x > vw) return;
                    if (x < -zoomedCellSize) continue;
                    canvas.drawText(header.text, x + cellHalf, vOff - yOffh, labelTextPaint);
                }
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Scroll was stored in cell units and is scaled by the cellSize current at this point; a
        // later fitToSize divides by that same value, so the cell position is kept. Zoom stays
        // unclamped until fitToSize runs.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        zoom = ss.zoom;
        scrollX = ss.scrollX * cellSize;
        scrollY = ss.scrollY * cellSize;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.zoom = zoom;
        // With cellSize 0 the scroll fields keep SavedState's defaults.
        if (cellSize > 0) {
            ss.scrollX = scrollX / cellSize;
            ss.scrollY = scrollY / cellSize;
        }
        return ss;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitToSize(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // The non-short-circuit | makes both detectors see every event, so a pinch cannot starve
        // the gesture detector.
        boolean ret = scaleDetector.onTouchEvent(e) | gestureDetector.onTouchEvent(e);
        return ret || super.onTouchEvent(e);
    }

    /**
     * Passing the same instance again returns early, so nothing is remeasured. E.g. gaps 0, 0, 1
     * give totalHeight 4 and contentHeight 5, and lastColumn 17 gives columnCount 18 and
     * contentWidth 19. Null zeroes the sizes, so fitToSize does nothing and onDraw draws nothing.
     */
    public void setData(TableData data) {
        if (data == this.data) return;
        this.data = data;
        if (data != null) {
            int lastColumn = -1;
            totalHeight = 0;
            for (Row row : data.rows) {
                if (row.lastColumn > lastColumn) lastColumn = row.lastColumn;
                totalHeight += row.gap + 1;
            }
            contentWidth = (columnCount = lastColumn + 1) + leftPadding + rightPadding;
            contentHeight = totalHeight + topPadding + bottomPadding;
        } else {
            contentWidth = contentHeight = columnCount = totalHeight = 0;
        }
        fitToSize(getWidth(), getHeight());
        invalidate();
    }

    public void setListener(TableListener listener) {
        this.listener = listener;
    }
}
