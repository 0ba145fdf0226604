package com.welnevo.xmartplace.ui.screen.mgm

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** A club member opens "invite a friend" from the profile: the referral code the backend made, and its share. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** The screen shows the member's code and balance; its button leads to the conditions, which share the code with the referral link. */
    @Test
    fun aMemberSharesTheReferralCodeWithItsLink() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemInviteFriend).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (activity.findViewById<TextView>(R.id.tvMgmText)?.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) idle()
        val code = activity.findViewById<TextView>(R.id.tvMgmText)

        assertEquals(R.id.inviteFriendFragment, activity.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/v1/mgm/referent/u-1001") })
        val shown = code!!.text.toString()
        assertTrue(shown, shown.startsWith("MGM-"))
        assertTrue(activity.requireViewById<TextView>(R.id.tvAmount).text.toString().endsWith("€"))

        tap(activity, activity.getString(R.string.mgm__invite_friend_title))
        assertEquals(R.id.conditionsInviteFriendFragment, activity.navController.currentDestination?.id)
        var chooser: Intent? = null
        while (chooser == null && System.currentTimeMillis() < deadline) { idle(); chooser = shadowOf(activity).nextStartedActivity }
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(sent, sent.contains(shown))
        assertTrue(sent, sent.contains("://"))
    }
}
