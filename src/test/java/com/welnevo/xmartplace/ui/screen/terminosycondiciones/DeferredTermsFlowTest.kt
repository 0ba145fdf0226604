package com.welnevo.xmartplace.ui.screen.terminosycondiciones

import android.widget.CheckBox
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.launchApp
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/**
 * A deactivated user who hasn't accepted the updated terms signs in: the terms screen opens with the reactivate
 * sheet, whose button reactivates the account at the backend; the box ticked and the terms accepted, the user is home.
 */
@RunWith(RobolectricTestRunner::class)
class DeferredTermsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aDeactivatedUserReactivatesAndAcceptsTheTerms() {
        val activity = signIn("rosa@example.test").get()
        assertEquals(R.id.DeferredTermsFragment, activity.navController.currentDestination?.id)

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        tap(sheet.window!!.decorView, activity.getString(R.string.btn_reactivate_account))
        assertTrue(backend.lastRequest("u-1002/reactivate") != null)

        activity.findViewById<CheckBox>(R.id.cboxTerms)!!.performClick()
        tap(activity, activity.getString(R.string.accept))
        val saved = backend.lastRequest("users/u-1002/terms")!!.body
        // Both pending general terms are accepted, not only the one shown first.
        assertTrue(saved, saved.contains("t-gen-privacy") && saved.contains("t-gen-use"))
        assertEquals(R.id.home_destination, activity.navController.currentDestination?.id)
    }

    /** The reactivate sheet's exit signs the user out (the provider's revoke) and leaves the intro showing, not the terms again; the app started again knows no user. */
    @Test
    fun theSheetsExitLeavesSignedOut() {
        val activity = signIn("rosa@example.test").get()
        fun revokes() = backend.requests().count { it.method == "POST" && it.path.endsWith("revoke") }
        val before = revokes()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.label_exit))
        idle()

        assertTrue(revokes() > before)
        assertEquals(R.id.introFragment, activity.navController.currentDestination?.id)

        // Signed out as the profile's log-out leaves it: back closes the app, and started again its bar's profile is a guest's (the intro).
        activity.onBackPressedDispatcher.onBackPressed()
        val again = launchApp().get()
        repeat(3) { if (again.navController.currentDestination?.id == R.id.onBoardingFragment) tap(again, again.getString(R.string.btn_next)) }
        tap(again, again.getString(R.string.navigation_bar__profile))
        assertEquals(R.id.introFragment, again.navController.currentDestination?.id)
    }
}
