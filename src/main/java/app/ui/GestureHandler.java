/*
 * Gesture listener for one list row, holding its host ListFragment and the row's raw position,
 * which the host adapter maps to an index with findPosition. Long presses and scrolls perform a
 * click on that row through ListFragment.performClick; a single tap marks the row selected and
 * plays a sound. Each action is skipped while the list view or adapter is missing, the adapter is
 * locked, or the host is disabled.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dralerex.chemicals.R;

import audio.SoundPlayer;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final ListFragment host;
    public final int position;

    public GestureHandler(ListFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    public final void selectCurrent() {
        if (this.host.listView == null) {
            return;
        }

        ListAdapter adapter = this.host.adapter;
        if (adapter == null || adapter.locked || this.host.disabled) {
            return;
        }

        // Passes both the mapped index and the raw position to the host's click handling.
        ListFragment.performClick(this.host, adapter.findPosition(this.position), this.position);
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        ListAdapter adapter = this.host.adapter;
        if (adapter != null) {
            // Returning false for a position that maps to no index (below zero) tells
            // GestureDetector to ignore the rest of this gesture.
            return adapter.findPosition(this.position) >= 0;
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        selectCurrent();
    }

    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
        selectCurrent();
        // Returns false so the scroll itself is not consumed.
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        if (this.host.listView == null) {
            return false;
        }

        ListAdapter adapter = this.host.adapter;
        if (adapter == null || adapter.locked || this.host.disabled) {
            return false;
        }

        int index = adapter.findPosition(this.position);
        if (index >= 0) {
            // The second argument is passed as -1.
            this.host.adapter.setSelectedPosition(index, -1);
            SoundPlayer.play(R.raw.right);
        }
        return true;
    }
}
