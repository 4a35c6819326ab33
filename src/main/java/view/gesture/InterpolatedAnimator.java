package view.gesture;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import util.StringFormatter;

/**
 * Time-based float animation that the caller polls through update. It moves currentValue from
 * fromValue toward toValue along an accelerate-decelerate curve over duration ms, counted by
 * elapsedRealtime from startTime. It starts finished, so update does nothing until a caller clears
 * finished and sets the endpoints.
 */
public final class InterpolatedAnimator {
    public long duration;
    public long startTime;
    public boolean finished = true;
    public float fromValue;
    public float toValue;
    public final AccelerateDecelerateInterpolator interpolator;
    public float currentValue;

    {
        duration = 250L;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void update() {
        if (finished) return;

        long l = SystemClock.elapsedRealtime() - startTime;
        long l2 = duration;
        // Once the duration has passed, the value snaps exactly to toValue and the animation ends.
        if (l >= l2) {
            finished = true;
            currentValue = toValue;
        } else {
            // The fraction is elapsed time over duration; for example, 125 of 250 ms gives 0.5,
            // which the interpolator also maps to 0.5. The arguments follow the same order as
            // MatrixUtils.lerp(fromValue, toValue, t).
            currentValue = StringFormatter.interpolate(toValue, fromValue, interpolator.getInterpolation(((float) l) / ((float) l2)), fromValue);
        }
    }
}
