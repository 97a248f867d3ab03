package quiz.app.core.util;

import android.view.animation.Interpolator;

// Starts fast and slows down to the end (cubic ease-out).
public final class SlowInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest;
    }
}
