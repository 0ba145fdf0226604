package app.animation3

import android.view.animation.PathInterpolator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiSegmentInterpolatorTest {
    private val easing = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    @Test
    fun easesWithinEachSegmentAndKeepsTheKeyPoints() {
        val interpolator = MultiSegmentInterpolator(easing, 0.2f, 0.6f, 1f)
        // Inside the first segment the easing runs over that segment only.
        assertEquals(0.2f + 0.4f * easing.getInterpolation(0.5f), interpolator.getInterpolation(0.4f), 1e-4f)
        // Key points map to themselves, so each segment ends where the next starts.
        assertEquals(0.2f, interpolator.getInterpolation(0.2f), 1e-4f)
        assertEquals(0.6f, interpolator.getInterpolation(0.6f), 1e-4f)
        assertEquals(0.6f + 0.4f * easing.getInterpolation(0.5f), interpolator.getInterpolation(0.8f), 1e-4f)
    }

    @Test
    fun outsideEverySegmentUsesTheWholeRange() {
        val interpolator = MultiSegmentInterpolator(easing, 0.2f, 0.6f)
        assertEquals(easing.getInterpolation(0.1f), interpolator.getInterpolation(0.1f), 1e-4f)
        assertEquals(easing.getInterpolation(0.9f), interpolator.getInterpolation(0.9f), 1e-4f)
        // A single key point makes no segment.
        assertEquals(easing.getInterpolation(0.4f), MultiSegmentInterpolator(easing, 0.3f).getInterpolation(0.4f), 1e-4f)
    }
}
