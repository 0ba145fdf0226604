package com.welnevo.xmartplace.ui.screen.mgm

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.roots
import androidx.compose.ui.semantics.SemanticsProperties
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.getOrNull
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** A club member opens "invite a friend" from the profile: the referral code the backend made, its info dialog, and its share. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    private var app: org.robolectric.android.controller.ActivityController<com.welnevo.xmartplace.ui.screen.MActivity>? = null

    // Closes the screens it opened, so no Compose frame is left pending for the next test.
    @After
    fun stop() {
        app?.pause()?.stop()?.destroy()
        idle()
        backend.stop()
    }

    /** The texts the Compose views under [window] draw, laid out first as Compose's test rule does (a lazy row composes its items as it measures). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun composeTexts(window: View): List<String> = roots(window).flatMap { r ->
        r.measureAndLayoutForTest()
        flatten(r.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** A finger's tap on the middle of the button that draws [text], alone in its compose view (the dialog lays its buttons out narrow here, their labels with no room of their own). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun tapButton(window: View, text: String) {
        roots(window).forEach { it.measureAndLayoutForTest() }
        val root = roots(window).first { r ->
            flatten(r.semanticsOwner.unmergedRootSemanticsNode).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        val center = androidx.compose.ui.geometry.Offset(root.view.width / 2f, root.view.height / 2f)
        val time = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        idle()
    }

    /** The screen shows the member's code, balance and her reached invitation limit, and (the code still valid) the info dialog, which closes; its button leads to the conditions, which share the code with the referral link. */
    @Test
    fun aMemberSharesTheReferralCodeWithItsLink() {
        val activity = signIn().also { app = it }.get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemInviteFriend).performClick()
        val title = activity.getString(R.string.mgm_info_dialog_title)
        fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }
        val deadline = System.currentTimeMillis() + 20_000
        while ((activity.findViewById<TextView>(R.id.tvCode)?.text.isNullOrEmpty() || title !in dialogTexts()) && System.currentTimeMillis() < deadline) idle()

        assertEquals(R.id.inviteFriendFragment, activity.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/v1/mgm/referent/u-1001") })
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/v1/mgm/codes/u-1001") })
        assertTrue(dialogTexts().toString(), title in dialogTexts())
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<View>(R.id.btnClose).performClick()
        idle()
        assertFalse(dialog.isShowing)
        val shown = activity.requireViewById<TextView>(R.id.tvCode).text.toString()
        assertTrue(shown, shown.startsWith("MGM-"))
        // Her balance: the campaign's reward for the one of her two guests who has bought.
        assertEquals("%.2f€".format(5.0), activity.requireViewById<TextView>(R.id.tvBalance).text.toString())
        // The settings' limit is one guest who bought: she has reached it, and the limit block says so.
        assertTrue(shownTexts(activity.window.decorView).toString(), activity.getString(R.string.mgm__invitation_limit_title) in shownTexts(activity.window.decorView))

        tap(activity, activity.getString(R.string.mgm__invite_friend_title))
        assertEquals(R.id.conditionsInviteFriendFragment, activity.navController.currentDestination?.id)
        var chooser: Intent? = null
        while (chooser == null && System.currentTimeMillis() < deadline) { idle(); chooser = shadowOf(activity).nextStartedActivity }
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(sent, sent.contains(shown))
        assertTrue(sent, sent.contains("://"))
    }

    /** The info dialog's "how it works" opens the conditions, whose carousel draws the invitation's steps, and shares nothing. */
    @Test
    fun theInfoDialogsHowItWorksOpensTheConditions() {
        val activity = signIn().also { app = it }.get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemInviteFriend).performClick()
        val howItWorks = activity.getString(R.string.mgm_info_dialog_how_works)
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && howItWorks in composeTexts(it.window!!.decorView) } }
        tapButton(ShadowDialog.getLatestDialog().window!!.decorView, howItWorks)

        assertEquals(R.id.conditionsInviteFriendFragment, activity.navController.currentDestination?.id)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The carousel's first steps, those the phone's width shows.
        val steps = listOf(R.string.item_friend, R.string.item_new_client).map { activity.getString(it) }
        assertTrue(composeTexts(activity.window.decorView).toString(), composeTexts(activity.window.decorView).containsAll(steps))
        // Reading how it works shares nothing: no chooser opens over the conditions.
        val started = mutableListOf<String?>()
        idleUntil { shadowOf(activity).nextStartedActivity?.let { started += it.action }; Intent.ACTION_CHOOSER in started }
        assertFalse(started.toString(), Intent.ACTION_CHOOSER in started)
    }
}
