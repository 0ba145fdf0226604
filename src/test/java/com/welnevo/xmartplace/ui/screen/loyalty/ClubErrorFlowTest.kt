/*
 * Opens the club from a signed-in start while the backend refuses both loyalty calls, polls until
 * navigation reaches the error destination, checks its header, then presses back and expects home.
 * Each test gets a fresh backend stub, stopped afterwards; destination reads the current id from
 * the nav host, and texts gathers the text of every TextView in a view tree.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The club home when its loyalty calls fail: the general error screen, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ClubErrorFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun destination(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** The points and the favourite card both refused: the club opens its general error screen, whose back goes home. */
    @Test
    fun twoFailedLoyaltyCallsOpenTheGeneralErrorScreen() {
        val activity = signIn().get()
        // The refusals are registered after sign-in and before the tap, so the club's loading
        // meets them.
        backend.refuse("loyalty-microservice/loyalty/points", "80001", "Points unavailable")
        backend.refuse("loyalty-microservice/loyalty/favorite", "80001", "Card unavailable")
        tap(activity, "Club")
        // The loop idles for up to 20 seconds of wall-clock time; if the error screen never comes,
        // it exits and the assert below fails instead of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (destination(activity) != R.id.performFinalizeDeleteFragment && System.currentTimeMillis() < deadline) idle()

        assertEquals(R.id.performFinalizeDeleteFragment, destination(activity))
        val title = activity.getString(R.string.promotion_error__header)
        assertTrue(texts(activity.window.decorView).contains(title))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.home_destination, destination(activity))
    }

    /**
     * Walks depth-first and keeps hidden views too, since it checks no visibility.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
