/*
 * Drives the app from sign-in through a stub backend. It waits until home's Compose tree draws the
 * user's name and taps it, then waits for the loyalty destination and reads the welcome title from
 * the View hierarchy. Last it taps skip and waits for the club destination.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.composeTexts
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** Home's loyalty header, from the app's start: its tap opens the club's welcome pages, whose skip goes on to the club. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoyaltyEntryFlowTest {
    /**
     * Built as the instance is made, and JUnit makes a fresh instance for each test, so each test
     * gets its own backend, which stop ends.
     */
    private val backend: BackendStub = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun homesLoyaltyHeaderOpensTheClubsWelcomeAndItsSkipTheClub() {
        val activity = signIn("ana@example.test").get()
        // The tap below finds its target by its text, so it must wait until the name is drawn.
        idleUntil { "Ana" in composeTexts(activity) }

        tap(activity, "Ana")
        idleUntil { destination(activity) == R.id.loyaltyFragmentNew }
        assertEquals(R.id.loyaltyFragmentNew, destination(activity))
        assertTrue(viewTexts(activity.window.decorView).contains(activity.getString(R.string.club_welcome_bienvenida_title)))

        tap(activity, activity.getString(R.string.btn_skip))
        idleUntil { destination(activity) == R.id.taldeTroFragment }
        assertEquals(R.id.taldeTroFragment, destination(activity))
    }
}
