package app.animation3;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolator that applies the wrapped interpolator separately within each segment
 * between consecutive key points.
 */
public final class MultiSegmentInterpolator implements Interpolator {
    public final TimeInterpolator timeInterpolator;
    /**
     * Key points should rise in order, because segments are matched from left to right.
     */
    public float[] keyPoints;

    public MultiSegmentInterpolator(PathInterpolator timeInterpolator, float... points) {
        this.timeInterpolator = timeInterpolator;
        this.keyPoints = points;
    }

    @Override
    public synchronized float getInterpolation(float x) {
        // With zero or one key point there are no segments, so x goes straight to the wrapped
        // interpolator.
        if (keyPoints.length > 1) {
            //only need to check for segments if more than 1 key point exists
            for (int i = 0; i < keyPoints.length - 1; i++) {
                float point1 = keyPoints[i];
                float point2 = keyPoints[i + 1];
                float threshold = point2 - point1;
                // A boundary x that belongs to two segments resolves to the earlier one.
                if (x >= point1 && x <= point2) {
                    // For example, with points 0.2 and 0.6 and x equal to 0.4, the wrapped
                    // interpolator gets 0.5 and the result is 0.2 + 0.4 times its output. Two
                    // equal points make the threshold 0, so the division gives NaN.
                    return point1 + (threshold * timeInterpolator.getInterpolation((x - point1) / threshold));
                }
            }
        }
        // An x outside every segment uses the wrapped interpolator across the whole range.
        return timeInterpolator.getInterpolation(x);
    }

}
