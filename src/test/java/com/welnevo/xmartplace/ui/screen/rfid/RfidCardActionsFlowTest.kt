/*
 * Drives the RFID card list through Robolectric against a stub backend that is started before each
 * test and stopped after it. Each test opens the list with RfidCardsFlowTest.openRfid, picks a
 * card's row by its number with row, clicks it, and checks either the stub's last request or the
 * texts drawn on screen. row finds the row by walking each child's view tree with texts.
 */
package com.welnevo.xmartplace.ui.screen.rfid

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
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

/** A card's row in the list: an active card is disabled at the backend, a blocked card opens its help. */
@RunWith(RobolectricTestRunner::class)
class RfidCardActionsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theActiveCardsRowDisablesItAtTheBackend() {
        val activity = RfidCardsFlowTest.openRfid()
        row(activity, "04A1B2C3D4").performClick()
        idle()
        tap(activity, activity.getString(R.string.rfid_disable_button))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // The body is compared exactly, so any change to field order or spacing in the JSON fails
        // this check.
        assertEquals("{\"uid\":\"04A1B2C3D4\"}", backend.lastRequest("rfid-microservice/v1/cards/deactivate").body)
        // Back on the card list, which the screen draws again.
        assertTrue(RfidCardsFlowTest.drawnTexts(activity).contains(activity.getString(R.string.rfid_top_title)))
    }

    @Test
    fun theBlockedCardsRowOpensItsHelp() {
        val activity = RfidCardsFlowTest.openRfid()
        row(activity, "04B7C8D9E0").performClick()
        idle()

        val drawn = RfidCardsFlowTest.drawnTexts(activity)
        assertTrue(drawn.toString(), drawn.contains(activity.getString(R.string.rfid_help_customer_number, "04B7C8D9E0")))
        tap(activity, activity.getString(R.string.cerrar))
        // The check matches whole strings, so the bare card number must be drawn on its own, which
        // shows the help has closed back onto the list.
        assertTrue(RfidCardsFlowTest.drawnTexts(activity).contains("04B7C8D9E0"))
    }

    /**
     * Looks only at the RecyclerView's attached children, so the card's row must already be laid
     * out; first throws NoSuchElementException when no row holds the number.
     */
    private fun row(activity: MActivity, number: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(number) }
    }

    /**
     * Collects each TextView's text depth-first, hidden views included, unlike drawnTexts, which
     * skips views that are not visible.
     */
    private fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
