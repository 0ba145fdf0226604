package com.welnevo.xmartplace.ui.screen.saving

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** The profile's "Tu ahorro" entry for a club member: the saving screen with the balances the backend gives. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp") // a tall phone: the chart card and the category rows fit on the screen
class SavingFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** The club row converts the member's points at 1000 to the euro, the rate the header's amount is in; the chart's toggle names what a tap does. */
    @Test
    fun theSavingScreenShowsTheUsersClubBalance() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.eighthMenuItem)!!.performClick()
        idle()
        assertEquals(R.id.savingFragment, activity.navController.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 20_000
        while (list.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < deadline) idle()
        assertNotNull(backend.lastRequest("loyalty-microservice/v2/saving/u-1001"))
        // The seed's club movements add up to 70 points: 0.07 euros.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(activity.getString(R.string.loyalty_club__screen_title), row.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("0.07\u20ac", row.findViewById<TextView>(R.id.amount)!!.text.toString())
        val toggle = activity.findViewById<TextView>(R.id.infoText)!!
        toggle.performClick()
        assertTrue(!activity.findViewById<View>(R.id.savingChartCard)!!.isShown)
        assertEquals(activity.getString(R.string.see_graph), toggle.text.toString())
        toggle.performClick()
        assertTrue(activity.findViewById<View>(R.id.savingChartCard)!!.isShown)
        assertEquals(activity.getString(R.string.see_less), toggle.text.toString())
    }

    /** A member in Spain whose alliances hold a linked Carrefour card: its row follows the club's and opens the card's purchases, asked for by the club card, under the card's saved amount. */
    @Test
    fun theCarrefourRowOpensTheCardsPurchases() {
        val activity = signIn("marta@example.test").get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.eighthMenuItem)!!.performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        assertNotNull(backend.lastRequest("card-management-microservice/v2/client/alliances"))
        val partner = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(activity.getString(R.string.saving__loyalty_carrefour_voucher), partner.findViewById<TextView>(R.id.name)!!.text.toString())
        partner.performClick()
        idle()
        assertEquals(R.id.savingMovementsFragment, activity.navController.currentDestination?.id)
        idleUntil { "Compra Carrefour" in viewTexts(activity.window.decorView) }
        assertTrue(viewTexts(activity.window.decorView).contains(activity.getString(R.string.carrefour_team_vouchers)))
        assertTrue(viewTexts(activity.window.decorView).contains("Compra Carrefour"))
        assertTrue(backend.lastRequest("card/carrefour/transactions")!!.body.contains("LC-7"))
        // The header's amount is the card's balance that the saving screen was given: what its purchases saved.
        assertEquals("2.5 \u20ac", activity.findViewById<TextView>(R.id.card_item_subtitle)!!.text.toString())
    }

    /**
     * The club row opens its movements: the user's cards (a club-linked card among them) lead to the club
     * movements, and the list draws the accepted ones and the voucher uses under their day, with station and amount.
     */
    @Test
    fun theClubRowOpensTheBackendsMovements() {
        val (activity, list) = openClubMovements()
        assertNotNull(backend.lastRequest("loyalty-microservice/cards/user"))
        assertNotNull(backend.lastRequest("loyalty-microservice/v2/loyalty/transactions"))
        assertTrue(list.isShown)
        // The accepted spend (9002) and the pending voucher use (9003), both of 20 November, are listed; the earning (9001) is left out.
        assertTrue("Estacion Norte" !in viewTexts(list))
        assertTrue((list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString().startsWith("20 "))
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(activity.getString(R.string.de_saldofavor), row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Estacion Sur", row.findViewById<TextView>(R.id.subtitle)!!.text.toString())
        assertEquals("0.05 \u20ac", row.findViewById<TextView>(R.id.tv_amount)!!.text.toString())
    }

    /** A pending voucher use's status opens its sheet: the pending title, the movement's name (title-cased, as the list draws it) and the ways to save; the close shuts it. */
    @Test
    fun aPendingMovementsStatusOpensItsSheet() {
        val (activity, list) = openClubMovements()
        val status = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.status)!!
        assertEquals(activity.getString(R.string.saving_movement_pending), status.text.toString())
        status.performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertEquals(activity.getString(R.string.loyalty_saving_sheet_title_pending), sheet.findViewById<TextView>(R.id.tv_dialog_subtitle)!!.text.toString())
        assertTrue(sheet.findViewById<TextView>(R.id.tv_body_pending)!!.text.toString().contains("Cupon Lavado"))
        assertEquals(activity.getString(R.string.loyalty_saving_sheet_about), sheet.findViewById<TextView>(R.id.tv_use_voucher)!!.text.toString())
        sheet.findViewById<View>(R.id.headerClose)!!.performClick()
        idle()
        assertTrue(!sheet.isShowing)
    }

    /** Marta (u-1007) holds no club-linked card: the club row's page tells that there are no movements, in place of the list. */
    @Test
    fun theClubRowWithoutALinkedCardShowsNoMovements() {
        val activity = openClubRow("marta@example.test")
        val empty = activity.findViewById<TextView>(R.id.emptyMovements)!!
        idleUntil { empty.isShown }
        assertNotNull(backend.lastRequest("loyalty-microservice/cards/user"))
        assertEquals(activity.getString(R.string.saving_movements_empty), empty.text.toString())
        assertTrue(!activity.findViewById<View>(R.id.rvMovements)!!.isShown)
    }

    private fun openClubMovements(): Pair<com.welnevo.xmartplace.ui.screen.MActivity, RecyclerView> {
        val activity = openClubRow(null)
        val list = activity.findViewById<RecyclerView>(R.id.rvMovements)!!
        val deadline = System.currentTimeMillis() + 20_000
        while (list.findViewHolderForAdapterPosition(2) == null && System.currentTimeMillis() < deadline) idle()
        return activity to list
    }

    /** Signs [email] in and taps the saving screen's club row (the first after the header). */
    private fun openClubRow(email: String?): com.welnevo.xmartplace.ui.screen.MActivity {
        val activity = signIn(email).get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.eighthMenuItem)!!.performClick()
        idle()
        val categories = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 20_000
        while (categories.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < deadline) idle()
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.savingMovementsFragment, activity.navController.currentDestination?.id)
        return activity
    }
}
