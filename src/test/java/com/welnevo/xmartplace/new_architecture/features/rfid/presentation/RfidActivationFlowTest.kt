package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.rfid.RfidCardsFlowTest
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** RFID activation: the requested card's row opens activation; the number typed there (after a tap on the button while empty) goes through the payment step to the backend. */
@RunWith(RobolectricTestRunner::class)
class RfidActivationFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theNumberTypedForTheRequestedCardIsActivatedAtTheBackend() {
        val activity = RfidCardsFlowTest.openRfid()
        RfidCardsFlowTest.requestCard(activity)
        tap(activity, activity.getString(R.string.rfid_request_done_home))
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        activity.findViewById<View>(R.id.seventhMenuItem)!!.performClick()
        idle()

        // The requested card's row (no number yet, "--") opens activation.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The user scrolls down to the card just requested, the list's last.
        list.scrollBy(0, 10_000)
        idle()
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).contains("--") }.performClick()
        idle()
        // A tap before the number is typed does nothing, and leaves the button working once it is.
        tap(activity, activity.getString(R.string.activar_tarjeta))
        RfidCardsFlowTest.type(activity, R.id.gowField, "04E5F6A7B8")
        tap(activity, activity.getString(R.string.activar_tarjeta))
        // The payment step: the user's payment method is there, so its button activates the card.
        tap(activity, activity.getString(R.string.activar_tarjeta))

        assertEquals("{\"uid\":\"04E5F6A7B8\"}", backend.lastRequest("rfid-microservice/v1/cards/activate").body)
    }

    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
