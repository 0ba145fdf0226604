package com.welnevo.xmartplace.ui.screen.fichaestacion

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import android.view.View
import android.widget.EditText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** Paying for fuel at the pump: the refuel screen, reached from the bar's "Pagar", with its pump, fuel, card, voucher and balance chosen on it. */
@RunWith(RobolectricTestRunner::class)
class RefuelVouchersTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    /** A started payment leaves the app's status socket open: it goes with the test, as its stand-in does. */
    @After
    fun stop() {
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /** The user's spent vouchers, as the voucher service lists them. */
    private fun usedVouchers() = java.net.URL(backend.baseUrl() + "voucher-microservice/v1/vouchers?filter=used").readText()

    /** The screen shows the station, its pumps, the user's card and fuel vouchers; the start carries what was picked, and the paid refuel spends the voucher. */
    @Test
    fun payingAtThePumpStartsTheRefuelWithWhatWasPicked() {
        backend.approvePayments(true)
        val activity = openRefuelAtTheNearestStation()

        assertEquals(R.id.refuel, destination(activity))
        assertEquals("scope=FUEL&rule=FUEL", backend.lastRequest("vouchers/filtered").query)
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), shown.containsAll(listOf("Lisboa Norte", "1", "2", "Visa Ana")))

        payAtThePump(activity)

        val start = backend.lastRequest("refuel/start").body
        listOf("\"pump\":{\"id\":1,\"nozzle\":{\"id\":1", "\"amount\":2000", "\"token\":\"tok-card-1\"", "\"voucher\":{\"id\":\"V-10\"}", "\"use_points\":true")
            .forEach { assertTrue(start, start.contains(it)) }
        assertTrue(usedVouchers().contains("V-10"))
    }

    /** An amount typed with a decimal comma, as the user's locale writes it, starts the refuel for that amount. */
    @Test
    fun anAmountTypedWithADecimalCommaStartsTheRefuelForIt() {
        val activity = openRefuelAtTheNearestStation()
        tapText(activity.requireViewById(R.id.vpPumpSections), "1")
        tapText(activity.requireViewById(R.id.rvNozzles), "Gasoleo")
        activity.requireViewById<EditText>(R.id.etImporte).setText("12,50")
        idle()
        tap(activity.requireViewById<View>(R.id.payButtonComposeView), activity.getString(R.string.label_pay))

        val start = backend.lastRequest("refuel/start").body
        assertTrue(start, start.contains("\"amount\":1250"))
    }

    /** A guest back on the refuel screen from its invoice row (its status receivers registered again): the paid refuel opens the refuelling screen once. */
    @Test
    fun aGuestsPaidRefuelOpensTheRefuellingScreenOnce() {
        backend.startSocket(8090)
        backend.approvePayments(true)
        val activity = openRefuelAtTheNearestStation("gil@example.test")
        activity.requireViewById<View>(R.id.llFacturacion).performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tapText(activity.requireViewById(R.id.vpPumpSections), "1")
        tapText(activity.requireViewById(R.id.rvNozzles), "Gasoleo")
        activity.requireViewById<View>(R.id.btnAmount4).performClick()
        idle()
        tap(activity.requireViewById<View>(R.id.payButtonComposeView), activity.getString(R.string.label_pay))
        idleUntil { destination(activity) == R.id.repostajeVehiculoFragment }
        repeat(2) { idle() }
        assertEquals(R.id.repostajeVehiculoFragment, destination(activity))
    }
}
