/*
 * Drives a ViewTransitionListener by hand with an animator that is never started. onAnimationStart
 * must show the first view and hide the second, and the action must run only from onAnimationEnd,
 * never from cancel or repeat.
 */
package app.ui.base

import android.animation.ValueAnimator
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewTransitionListenerTest {

    @Test
    fun theStartShowsOneViewAndHidesTheOtherAndOnlyTheEndRunsTheAction() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The first view starts out GONE so that the start callback's change to VISIBLE can be
        // observed.
        val from = View(context).apply { visibility = View.GONE }
        val to = View(context)
        var ended = 0
        val listener = ViewTransitionListener(from, to) { ended++ }
        val animator = ValueAnimator.ofFloat(0f, 1f)

        listener.onAnimationStart(animator)
        assertEquals(View.VISIBLE, from.visibility)
        assertEquals(View.GONE, to.visibility)

        // Cancel and repeat are called before end to show that neither runs the action; ended
        // stays 0 until onAnimationEnd.
        listener.onAnimationCancel(animator)
        listener.onAnimationRepeat(animator)
        assertEquals(0, ended)
        listener.onAnimationEnd(animator)
        assertEquals(1, ended)
    }
}
