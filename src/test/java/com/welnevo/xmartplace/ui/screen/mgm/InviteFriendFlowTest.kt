package com.welnevo.xmartplace.ui.screen.mgm

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.idle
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

    /** The screen shows the member's code and balance, and (the code still valid) the info dialog, which closes; its button leads to the conditions, which share the code with the referral link. */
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
        assertEquals("0€", activity.requireViewById<TextView>(R.id.tvBalance).text.toString())

        tap(activity, activity.getString(R.string.mgm__invite_friend_title))
        assertEquals(R.id.conditionsInviteFriendFragment, activity.navController.currentDestination?.id)
        var chooser: Intent? = null
        while (chooser == null && System.currentTimeMillis() < deadline) { idle(); chooser = shadowOf(activity).nextStartedActivity }
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(sent, sent.contains(shown))
        assertTrue(sent, sent.contains("://"))
    }
}
