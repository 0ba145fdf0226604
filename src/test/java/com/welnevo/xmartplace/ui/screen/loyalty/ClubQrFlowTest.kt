package com.welnevo.xmartplace.ui.screen.loyalty

import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The club card's QR, from the app's start: a member opens the club, shows the QR, then the club group's. */
@RunWith(RobolectricTestRunner::class)
class ClubQrFlowTest {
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

    /** Starts the app, opens the club through home's bottom bar and taps its "Mostrar QR" button. */
    private fun clubQr(): MActivity {
        val activity = signIn().get()
        tap(activity, "Club")
        tap(activity, activity.getString(R.string.club_gow_show_qr))
        assertEquals(R.id.loyaltyQrFragment, destination(activity))
        return activity
    }

    private fun cardNumber(activity: MActivity) = activity.findViewById<TextView>(R.id.tvCardNumber)?.text?.toString()

    /** The member's favourite club card comes from the backend: its code is drawn and its number shown. */
    @Test
    fun aMemberShowsTheClubCardQr() {
        val activity = clubQr()
        idleUntil { cardNumber(activity) == "LC-1" }
        assertEquals("LC-1", cardNumber(activity))
        assertNotNull(activity.findViewById<ImageView>(R.id.image)!!.drawable)
        assertTrue(backend.requests().any { it.path.endsWith("loyalty/favorite/user/u-1001") })
    }

    /** The club card has a club group code: its button opens the club group QR, asked for by that code. */
    @Test
    fun aMemberOpensTheClubGroupQrFromTheClubCardQr() {
        val activity = clubQr()
        val button = activity.getString(R.string.qr_club_group_button)
        idleUntil { runCatching { tap(activity, button) }.isSuccess }
        assertEquals(R.id.clubGroupQrFragment, destination(activity))
        idleUntil { cardNumber(activity) == "Z-1001" }
        assertEquals("Z-1001", cardNumber(activity))
        assertTrue(backend.requests().any { it.path.endsWith("clubgroup/zcode/Z-1001") })
    }
}
