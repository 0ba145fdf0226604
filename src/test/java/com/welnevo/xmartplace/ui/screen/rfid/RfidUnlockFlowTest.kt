/*
 * Feeds the messaging service a push for a locked card and takes the link it produces, either a
 * started activity or the single notification's content intent. It hands that link to the
 * signed-in activity, then goes through the blocked screen's reactivation, the payment
 * confirmation and the profile's card list. The stub backend is started fresh for each test, and
 * approvePayments(true) is set before the payment is accepted.
 */
package com.welnevo.xmartplace.ui.screen.rfid

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.util.firebase_messaging.ElectroFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** A locked card's push opens its blocked screen; its unlock pays the debt with the user's card and the list shows the card unlocked. */
@RunWith(RobolectricTestRunner::class)
class RfidUnlockFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aLockedCardsPushLeadsToItsPaidUnlock() {
        // The controller is kept so that newIntent later delivers the link to this same activity.
        val controller = signIn()
        val activity = controller.get()
        // The backend's push for card 502, locked by its unpaid charge tx-7001, as the messaging service receives it.
        val data = mapOf("type" to "2", "object_ref" to "tx-7001", "operator_id" to "", "rfid_uid" to "04B7C8D9E0", "status" to "locked", "title" to "Tarjeta bloqueada", "body" to "Paga tu carga")
        // setupService creates the service through Robolectric's lifecycle; the RemoteMessage
        // carries only a data map.
        Robolectric.setupService(ElectroFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())
        idle()
        // In the foreground the service starts the link at once, else its notification holds it.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // The last started intent with the xmartapp scheme wins; otherwise single() throws unless
        // exactly one notification was posted.
        val opened = started.lastOrNull { it.data?.scheme == "xmartapp" }
            ?: shadowOf(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        controller.newIntent(opened)
        idle()
        assertEquals(R.id.rfidBlocked, destination(activity))
        assertTrue(RfidCardsFlowTest.drawnTexts(activity).contains(activity.getString(R.string.tarjeta_bloqueada)))

        tap(activity, activity.getString(R.string.activar_de_nuevo))
        // The total is the total_cost_suffix string formatted with "8.28", the amount the test
        // expects the stub to hold for tx-7001.
        assertTrue(RfidCardsFlowTest.drawnTexts(activity).toString(), RfidCardsFlowTest.drawnTexts(activity).contains(activity.getString(R.string.total_cost_suffix, "8.28")))

        // Switches the stub to approve payments before the close and accept steps that lead to the
        // pay request.
        backend.approvePayments(true)
        activity.requireViewById<View>(R.id.btnActionClose).performClick()
        idle()
        // The accept button lives in the dialog's own window, so the tap searches the dialog's
        // decor view, not the activity's.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.label_accept))

        // The pay request for tx-7001 must carry the user's card token tok-card-1.
        assertTrue(backend.lastRequest("transaction-microservice/v2/transactions/tx-7001/pay").body.contains("tok-card-1"))
        assertEquals(R.id.rfidActiveAgainFragment, destination(activity))
        // The bar's profile and its RFID entry list the card without its debt.
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        activity.findViewById<View>(R.id.seventhMenuItem)!!.performClick()
        idle()
        val list = RfidCardsFlowTest.drawnTexts(activity)
        assertTrue(list.toString(), list.contains("04B7C8D9E0"))
        // Neither blocked label may appear next to the card.
        assertFalse(list.toString(), list.contains(activity.getString(R.string.rfid_card_blocked_unpaid)) || list.contains(activity.getString(R.string.rfid_card_blocked)))
    }
}
