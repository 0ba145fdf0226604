package com.welnevo.xmartplace.ui.screen.loyalty

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.zxing.client.android.Intents
import com.welnevo.xmartplace.ui.screen.collaborator.CaptureActivity
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** The club's partner cards (alliances): a Carrefour card linked by the number its scanner reads; the linked card, unlinked after its confirmation; another partner's card turned off by its switch. */
@RunWith(RobolectricTestRunner::class)
class AlliancesFlowTest {
    private lateinit var backend: BackendStub
    private lateinit var app: org.robolectric.android.controller.ActivityController<MActivity>

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** The Compose texts drawn in the activity's window. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun composeTexts(activity: MActivity) = roots(activity.window.decorView).filter { it.view.isShown }.flatMap { r ->
        r.measureAndLayoutForTest()
        flatten(r.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Signs [email] in and opens the club's partner cards page (category "Alliances" in the club's carousel). */
    private fun openAlliances(email: String?): MActivity {
        app = signIn(email)
        val activity = app.get()
        tap(activity, "Club")
        val pager = activity.findViewById<ViewPager2>(R.id.taldeTroPromoViewpager)!!
        val list = pager.getChildAt(0) as RecyclerView
        idleUntil { pager.setCurrentItem(3, false); list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(R.id.alliancesFragment, destination(activity))
        return activity
    }

    @Test
    fun aCarrefourCardIsLinkedByItsScannedNumber() {
        // Lia (u-1006) is a club member with no Carrefour card: the alliances show only the add card.
        val activity = openAlliances("lia@example.test")
        idleUntil { activity.findViewById<View>(R.id.widgetAddCollabCard)?.isShown == true }
        activity.findViewById<View>(R.id.ivTarjeta)!!.performClick()
        idle()
        assertEquals(R.id.bind_carrefour_card, destination(activity))

        // The enrolment's information part, then its number entry.
        tap(activity, activity.getString(R.string.confirm))
        val entry = activity.findViewById<View>(R.id.ly_clubcarrefour_scan)!!
        assertTrue(entry.isShown)
        // Its scan button opens the scanner (CaptureActivity); the code the camera reads fills the number, shown again.
        tap(entry, activity.getString(R.string.scancode))
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "4000123412341234"))
        idle()
        assertTrue(entry.isShown)
        assertEquals("4000123412341234", entry.findViewById<EditText>(R.id.textField)!!.text.toString())
        // Back from the scanner, the app turns as before, and on a phone on its battery, left idle after a pause, it stays open.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        app.pause().resume()
        activity.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0))
        idle()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6))
        assertTrue(!activity.isFinishing)
        tap(entry, activity.getString(R.string.confirm))
        val link = backend.lastRequest("carrefour/u-1006/enroll")!!
        assertTrue(link.body, link.body.contains("4000123412341234"))

        // Linked: the card's page, then back to the alliances, which list the card with its savings and unlink link.
        assertEquals(R.id.informationFragment, destination(activity))
        tap(activity, activity.getString(R.string.btn_ok_entendido))
        // Back steps from the number entry to the information part, then leaves the enrolment.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        assertEquals(R.id.alliancesFragment, destination(activity))
        idleUntil { activity.getString(R.string.alliance_unlink_card) in composeTexts(activity) }
        assertTrue(activity.getString(R.string.alliance_unlink_card) in composeTexts(activity))
        assertTrue(activity.findViewById<TextView>(R.id.tv_price)!!.isShown)
    }

    /** The backend refuses the enrolment: the Carrefour information page tells of the error, and its retry goes back to the number entry. */
    @Test
    fun aRefusedEnrolmentOpensTheCarrefourErrorPage() {
        backend.refuse("carrefour/u-1006/enroll", "3342299", "Card not enrolled")
        val activity = openAlliances("lia@example.test")
        idleUntil { activity.findViewById<View>(R.id.widgetAddCollabCard)?.isShown == true }
        activity.findViewById<View>(R.id.ivTarjeta)!!.performClick()
        idle()
        tap(activity, activity.getString(R.string.confirm))
        val entry = activity.findViewById<View>(R.id.ly_clubcarrefour_scan)!!
        entry.findViewById<EditText>(R.id.textField)!!.setText("4000123412341234")
        tap(entry, activity.getString(R.string.confirm))
        idleUntil { destination(activity) == R.id.informationCarrefourFragment }

        assertEquals(R.id.informationCarrefourFragment, destination(activity))
        assertTrue(viewTexts(activity.window.decorView).contains(activity.getString(R.string.carrefour_info_error_title)))
        tap(activity, activity.getString(R.string.carrefour_info_retry))
        assertEquals(R.id.bind_carrefour_card, destination(activity))
    }

    @Test
    fun theLinkedCarrefourCardIsUnlinkedAfterItsConfirmation() {
        val activity = openAlliances(null)

        // The user's Carrefour card comes from the backend, linked: its savings and the unlink link show.
        val unlink = activity.getString(R.string.alliance_unlink_card)
        idleUntil { unlink in composeTexts(activity) }
        assertTrue(backend.requests().any { it.path.endsWith("card-management-microservice/v2/client/alliances") })
        idleUntil { activity.findViewById<TextView>(R.id.tv_price)!!.text.endsWith("€") }
        assertTrue(activity.findViewById<TextView>(R.id.tv_price)!!.isShown)
        // The card's savings are asked for the last year's dates.
        val year = java.time.format.DateTimeFormatter.ofPattern("ddMMyyyy").let { java.time.LocalDate.now().minusYears(1).format(it) + "&to=" + java.time.LocalDate.now().format(it) }
        assertTrue(backend.lastRequest("v2/saving/u-1001")!!.query.contains("from=$year"))

        tap(activity, unlink)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.window!!.decorView, activity.getString(R.string.alliance_unlink_confirm))
        idleUntil { backend.requests().any { it.path.endsWith("carrefour/u-1001/withdraw") } }
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("carrefour/u-1001/withdraw") && it.body.contains("CF-77") })

        // Unlinked: the toast tells so, and the alliances load again without the card.
        idleUntil { activity.getString(R.string.unlink_carrefour) in composeTexts(activity) }
        idleUntil { unlink !in composeTexts(activity) }
        assertTrue(unlink !in composeTexts(activity))
        assertTrue(!activity.findViewById<TextView>(R.id.tv_price)!!.isShown)
    }

    /**
     * Marta (u-1007) holds an Iberia Plus card besides her linked Carrefour card: its page, the first, shows its
     * switch, on while the card is active; turning it off reaches the backend, and the alliances load again with
     * the card off. The Carrefour card's page, swiped to, has no switch but its unlink link.
     */
    @Test
    fun aPartnerCardIsTurnedOffByItsSwitch() {
        val activity = openAlliances("marta@example.test")
        val switch = activity.findViewById<SwitchCompat>(R.id.switch_carrefour)!!
        idleUntil { switch.isShown }
        assertTrue(switch.isChecked)

        switch.performClick()
        idleUntil { backend.requests().any { it.method == "PUT" } }
        val put = backend.lastRequest("v2/client/alliances/IB-7")!!
        assertEquals("PUT", put.method)
        assertEquals("status=deactive", put.query)
        // The alliances come again from the backend, the card now off.
        idleUntil { backend.requests().dropWhile { it !== put }.any { it.method == "GET" && it.path.endsWith("v2/client/alliances") } }
        idle()
        assertTrue(switch.isShown)
        assertTrue(!switch.isChecked)

        activity.findViewById<ViewPager>(R.id.alliance_view_pager)!!.currentItem = 1
        idle()
        assertTrue(!switch.isShown)
        idleUntil { activity.getString(R.string.alliance_unlink_card) in composeTexts(activity) }
        assertTrue(activity.getString(R.string.alliance_unlink_card) in composeTexts(activity))
    }
}
