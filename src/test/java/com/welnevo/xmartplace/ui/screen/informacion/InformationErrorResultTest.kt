/*
 * Checks that results the error screen posts on the opener's parent fragment manager, under the
 * primary-button and back keys, reach the callbacks given to setInformationErrorButtonInteraction.
 * Counters and a mode list stand in for the opener's reactions; one primary and one back result
 * are posted, the looper drained, then the listener set again to show nothing is delivered twice.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The error screen's answers reach the screen that opened it, each once, under its own button. */
@RunWith(RobolectricTestRunner::class)
class InformationErrorResultTest {

    @Test
    fun retryAndBackReachTheOpenerOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val opener = Fragment()
        // commitNow attaches the opener at once, so its parentFragmentManager exists for posting
        // results below.
        activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        var retries = 0
        var closes = 0
        val backModes = mutableListOf<InformationErrorFragment.Modes?>()
        opener.setInformationErrorButtonInteraction(
            onPrimaryButtonClick = { retries++ },
            onSecondaryButtonClick = { closes++ },
            onBackCallback = { backModes += it },
        )

        val results = opener.parentFragmentManager
        val primary = InformationErrorFragment.ResultKey.PRIMARY_BUTTON.value
        results.setFragmentResult(primary, bundleOf(primary to true))
        val back = InformationErrorFragment.ResultKey.ON_BACK.value
        // The back result carries its mode under "mode", which is what the back callback receives.
        results.setFragmentResult(back, bundleOf(back to true, "mode" to InformationErrorFragment.Modes.CardErrorUnknown))
        // Draining the main looper lets both results be handled before the second registration.
        ShadowLooper.idleMainLooper()
        // The answers were cleared once handled: a listener set anew does not see them again.
        opener.setInformationErrorButtonInteraction(onPrimaryButtonClick = { retries++ })
        ShadowLooper.idleMainLooper()

        assertEquals(1, retries)
        // No secondary-button result is ever posted, so closes must stay zero.
        assertEquals(0, closes)
        assertEquals(listOf(InformationErrorFragment.Modes.CardErrorUnknown), backModes)
    }
}
