package com.welnevo.xmartplace.ui.screen.rfid

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.util.firebase_messaging.ElectroFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStub

/** An RFID charge's push: its link, as the push service starts the app with it, opens the charge's confirmation. */
@RunWith(RobolectricTestRunner::class)
class RfidChargeNotificationFlowTest {
    private lateinit var backend: BackendStub
    private var app: ActivityController<MActivity>? = null

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() {
        // The pairing screen's animation loops: its activity goes before the next test, and its charge's socket with it
        // (left connected, it would watch the same transaction id in the next test's backend).
        app?.pause()?.stop()?.destroy()
        if (app != null) XmartApp.getInstace().disconnectSocket(true)
        backend.stop()
    }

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

    /** The user's RFID card starts a charge at the charger: its push opens the confirmation, then plugging in and the pairing, which shows the card's notice; its button opens the card's disable screen. */
    @Test
    fun anRfidChargesNoticeDisablesTheCard() {
        backend.startSocket(8090)
        val controller = signIn("lara@example.test").also { app = it }
        val activity = controller.get()
        val tx = backend.rfidCharge("RF-2601", "EVSE-200-1")!!
        // The backend's push for the card's charge, as the messaging service receives it; in the foreground it starts the link at once, else its notification holds it.
        val data = mapOf("type" to "1", "object_ref" to tx, "operator_id" to "7", "rfid_uid" to "RF-2601", "status" to "", "title" to "Carga RFID", "body" to "Tu carga ha empezado")
        Robolectric.setupService(ElectroFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
        idle()
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        controller.newIntent(started.lastOrNull { it.data?.scheme == "xmartapp" }
            ?: shadowOf(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent)
        idleUntil { destination(activity) == R.id.plugInFragment }

        // The car is plugged in: the charger pairs with it.
        backend.plugIn("EVSE-200-1")
        val notice = activity.getString(R.string.rfid_charge_notice)
        idleUntil { RfidCardsFlowTest.drawnTexts(activity).contains(notice) }
        assertEquals(R.id.pairingFragment, destination(activity))
        assertTrue(RfidCardsFlowTest.drawnTexts(activity).contains(notice))

        // The notice's button opens the card's disable screen, which finds the charge's card among the user's two activated ones (the charge's is the second) and disables it at the backend, saying so.
        tapText(activity.window.decorView, activity.getString(R.string.rfid_charge_notice_button))
        assertEquals(R.id.rfidDisableCardFragment, destination(activity))
        tap(activity, activity.getString(R.string.rfid_disable_button))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("{\"uid\":\"RF-2601\"}", backend.lastRequest("rfid-microservice/v1/cards/deactivate").body)
        assertEquals("Tarjeta RFID RF-2601 desactivada", ShadowToast.getTextOfLatestToast())
    }

}
