package com.welnevo.xmartplace.ui.screen.rfid

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.dialog
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The profile's RFID entry: the user's cards drawn in the list, and a card requested from it through to the done screen. */
@RunWith(RobolectricTestRunner::class)
class RfidCardsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theRfidEntryDrawsTheUsersCards() {
        val activity = openRfid()

        assertTrue(drawnTexts(activity).contains("04A1B2C3D4"))
    }

    @Test
    fun aCardRequestedFromTheListReachesTheBackendAndEndsOnTheDoneScreen() {
        val activity = openRfid()
        requestCard(activity)

        val sent = backend.lastRequest("rfid-microservice/v1/cards/request").body
        assertTrue(sent, sent.contains("\"address\":\"Rua Augusta 1 2B\"") && sent.contains("\"postal_code\":\"1100-048\"") && sent.contains("\"user_full_name\":\"Ana Lopes\""))
        assertTrue(drawnTexts(activity).contains(activity.getString(R.string.rfid_request_done_message)))
    }

    /**
     * The recipient step's check: an e-mail typed wrong shows its error once the user moves on, and save keeps the step open;
     * typed right, save keeps it, and the request screen shows it on return and sends it.
     */
    @Test
    fun aWrongRecipientEmailIsNotSavedAndTheRightOneGoesWithTheRequest() {
        val activity = openRfid()
        tap(activity, activity.getString(R.string.rfid_request_card))
        activity.findViewById<View>(R.id.btnEditRecipient)!!.performClick()
        idle()
        val email = activity.findViewById<GowTextField>(R.id.fourthField)!!.getTextContainer()!!
        email.requestFocus()
        email.setText("ana@")
        activity.findViewById<GowTextField>(R.id.secondField)!!.getTextContainer()!!.requestFocus()
        idle()

        assertTrue(drawnTexts(activity).toString(), drawnTexts(activity).contains(activity.getString(R.string.rfid_field_invalid_email)))
        tap(activity, activity.getString(R.string.rfid_request_card_recipient_save))
        assertTrue(drawnTexts(activity).contains(activity.getString(R.string.rfid_request_card_content_title_first)))

        email.requestFocus()
        email.setText("ana.lopes@example.test")
        activity.findViewById<GowTextField>(R.id.secondField)!!.getTextContainer()!!.requestFocus()
        idle()
        tap(activity, activity.getString(R.string.rfid_request_card_recipient_save))
        assertEquals(R.id.rfidRequestCardFragment, activity.navController.currentDestination?.id)
        assertTrue(drawnTexts(activity).toString(), drawnTexts(activity).contains("ana.lopes@example.test"))
        sendRequest(activity)
        val sent = backend.lastRequest("rfid-microservice/v1/cards/request").body
        assertTrue(sent, sent.contains("ana.lopes@example.test"))
    }

    /**
     * Two users one after the other in the same app: a Spanish one requests a card to Madrid, goes home, logs out, and a
     * Portuguese one signs in; her request's country field shows her country and the request carries it.
     */
    @Test
    fun aUserAfterAnotherRequestsHerCardInHerOwnCountry() {
        val controller = signIn("marta@example.test")
        val activity = openRfid(controller.get())
        // Her empty list's link is labelled as the card request it opens.
        val shown = drawnTexts(activity)
        assertTrue(shown.toString(), activity.getString(R.string.rfid_request_card_to_get) in shown && activity.getString(R.string.rfid_block_card_action) !in shown)
        tap(activity, activity.getString(R.string.rfid_request_card))
        assertEquals("España", activity.findViewById<GowTextField>(R.id.gtfCountryCode)!!.getTextContainer()!!.text.toString())
        keepRecipient(activity)
        listOf(R.id.emailField to "Calle Mayor 1", R.id.nameField to "3A", R.id.codeField to "28013", R.id.phoneField to "Madrid", R.id.notesField to "Madrid").forEach { (field, text) -> type(activity, field, text) }
        tap(activity, activity.getString(R.string.rfid_request_card_send))
        assertTrue(backend.lastRequest("rfid-microservice/v1/cards/request").body.contains("\"country\":\"ES\""))
        tap(activity, activity.getString(R.string.rfid_request_done_home))
        tap(activity, activity.getString(R.string.navigation_bar__profile))
        tap(activity, activity.getString(R.string.profile_logout))
        tap(dialog(activity, "dialogdel"), activity.getString(R.string.profile_logout))

        openRfid(signIn(controller, "ana@example.test").get())
        tap(activity, activity.getString(R.string.rfid_request_card))
        assertEquals("Portugal", activity.findViewById<GowTextField>(R.id.gtfCountryCode)!!.getTextContainer()!!.text.toString())
        keepRecipient(activity)
        sendRequest(activity)
        val sent = backend.lastRequest("rfid-microservice/v1/cards/request").body
        assertTrue(sent, sent.contains("\"country\":\"PT\"") && sent.contains("\"postal_code\":\"1100-048\""))
    }

    /** A user outside the club: the RFID entry opens the club's join. */
    @Test
    fun theRfidEntryOfAUserOutsideTheClubOpensTheClubsJoin() {
        val activity = openRfid(signIn("rui@example.test").get())

        assertEquals(R.id.becomeToGowFragment, activity.navController.currentDestination?.id)
        assertTrue(drawnTexts(activity).contains(activity.getString(R.string.register_loyalty__join_the_club)))
    }

    companion object {
        /** Signed in, the profile's RFID entry tapped, which opens the card list. */
        fun openRfid(activity: MActivity = signIn().get()): MActivity {
            tap(activity, activity.getString(R.string.navigation_bar__profile))
            activity.findViewById<View>(R.id.seventhMenuItem)!!.performClick()
            idle()
            return activity
        }

        /** The list's "request card" link, the recipient step kept as the profile fills it, the (Portuguese, as the user is) address typed, and the request sent. */
        fun requestCard(activity: MActivity) {
            tap(activity, activity.getString(R.string.rfid_request_card))
            keepRecipient(activity)
            sendRequest(activity)
        }

        /** The recipient step opened and kept as the profile fills it. */
        fun keepRecipient(activity: MActivity) {
            activity.findViewById<View>(R.id.btnEditRecipient)!!.performClick()
            idle()
            tap(activity, activity.getString(R.string.rfid_request_card_recipient_save))
        }

        /** The (Portuguese, as the user is) address typed on the request screen, and the request sent. */
        fun sendRequest(activity: MActivity) {
            type(activity, R.id.emailField, "Rua Augusta 1")
            type(activity, R.id.nameField, "2B")
            type(activity, R.id.codeField, "1100-048")
            type(activity, R.id.phoneField, "Lisboa")
            type(activity, R.id.notesField, "Lisboa")
            tap(activity, activity.getString(R.string.rfid_request_card_send))
        }

        fun type(activity: MActivity, field: Int, text: String) {
            activity.findViewById<GowTextField>(field)!!.getTextContainer()!!.setText(text)
            idle()
        }

        /** The texts the screen draws: its shown text views and its Compose texts. */
        fun drawnTexts(activity: MActivity): List<String> {
            fun views(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
                listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            return views(activity.window.decorView) + roots(activity.window.decorView).flatMap { r ->
                flatten(r.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            }
        }
    }
}
