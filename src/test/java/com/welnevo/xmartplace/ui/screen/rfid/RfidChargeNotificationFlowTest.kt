package com.welnevo.xmartplace.ui.screen.rfid

import android.content.Intent
import android.net.Uri
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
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

/** An RFID charge's push: its link, as the push service starts the app with it, opens the charge's confirmation. */
@RunWith(RobolectricTestRunner::class)
class RfidChargeNotificationFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theRfidChargesPushOpensItsConfirmation() {
        val controller = signIn()
        val activity = controller.get()
        // The push service's part: the link it builds for an RFID charge, handed to the app.
        val link = Uri.parse("xmartapp://app/link/rfid?type=1&object_ref=T-RFID-1&operatorId=7&rfidUid=04A1B2C3D4&status=&foreground=true")
        controller.newIntent(Intent(Intent.ACTION_VIEW, link))
        idle()

        assertEquals(R.id.rfidStatusInformationFragment, activity.navController.currentDestination?.id)
        val drawn = RfidCardsFlowTest.drawnTexts(activity)
        assertTrue(drawn.toString(), drawn.contains(activity.getString(R.string.checking_available_ports)))
    }
}
