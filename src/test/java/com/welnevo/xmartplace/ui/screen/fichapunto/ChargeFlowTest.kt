package com.welnevo.xmartplace.ui.screen.fichapunto

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.RatingBar
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.StoppedRechargeFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.loaderShown
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import org.robolectric.annotation.Config
import com.welnevo.xmartplace.ui.screen.qr_reader.CameraService
import java.net.HttpURLConnection
import java.net.URL

/**
 * A charge started from the map: the charge point screen's plug, its start button and the balance
 * check's continue send the start request, and the status socket's answer opens the plug-in step;
 * the charger's events (plugged in and pairing, paired and charging) lead through the pairing to
 * the charging screen, whose stop ends the charge; the finished screen's rating opens its invoice.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
        // Frames come at their own times: the charging screen's progress mark animates for as long as it shows.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = backend.stop()

    /** The app, as the phone runs it: it can leave the screen for a while and come back. */
    private lateinit var app: org.robolectric.android.controller.ActivityController<MActivity>

    /** The charging screen's energy, as it last read it before the screen left. */
    private lateinit var energy: android.widget.TextView

    private fun current(activity: MActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun dialog(fragment: Fragment, tag: String) =
        (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView

    /**
     * From sign-in ([email], else the seed's first user) to the map's charge point screen ([point],
     * where the user stands), its first plug picked; with [code], the charger that code names, typed in the QR reader.
     */
    private fun openTheChargePoint(email: String? = null, code: String? = null, point: String = "Carga Lisboa", at: Pair<Double, Double> = 38.7610 to -9.1410): MActivity {
        backend.approvePayments(true)
        app = signIn(email)
        val activity = app.get()
        openTheMapsChargePoint(activity, point, at.first, at.second)
        if (code != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            tap(activity, activity.getString(R.string.pairing_advice__scan_button))
            tap(activity, activity.getString(R.string.accept))
            activity.requireViewById<android.widget.EditText>(R.id.serialNumberInput).setText(code)
            tap(activity, activity.getString(R.string.dispatch_register_t2))
        }
        val plugs = (current(activity) as RechargePointFragment).binding.plugsList
        idleUntil { plugs.measure(0, 0); plugs.layout(0, 0, 1000, 1000); plugs.findViewHolderForAdapterPosition(0) != null }
        plugs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return activity
    }

    /** The start button asks to check the card's balance first; its continue starts the charge. */
    private fun startTheCharge(activity: MActivity) {
        val point = current(activity)
        tap(activity, activity.getString(R.string.btn_continue))
        tap(dialog(point, "detenercarga"), activity.getString(R.string.btn_continue))
        idleUntil { current(activity) is PlugInFragment }
    }

    /**
     * From sign-in to the charge's end: started on the map's charge point (the charger [evse] at
     * [price] EUR/kWh, of [power] kW; another than the first typed in the QR reader), plugged,
     * paired, charging (the screen shows the charger's price and power), stopped.
     */
    private fun chargeToItsEnd(evse: String = "EVSE-100-1", price: String = "0[.,]45", power: String = "22", voucher: String? = null, stopAtTheCharger: Boolean = false): MActivity {
        val activity = openTheChargePoint(code = evse.takeIf { it != "EVSE-100-1" })
        if (voucher != null) {
            // The operator's vouchers row opens their sheet; the one confirmed there goes with the charge.
            idleUntil { activity.requireViewById<View>(R.id.llVouchers).isShown }
            activity.requireViewById<View>(R.id.llVouchers).performClick()
            idle()
            val vouchers = ShadowDialog.getLatestDialog().window!!.decorView
            tapText(vouchers, voucher)
            tap(vouchers, activity.getString(R.string.confirm_text))
        }
        startTheCharge(activity)
        assertTrue(current(activity) is PlugInFragment)

        // The car is plugged in: the charger pairs with it, then charges.
        backend.plugIn(evse)
        idleUntil { destination(activity) == R.id.pairingFragment }
        assertEquals(R.id.pairingFragment, destination(activity))
        backend.paired(evse)
        idleUntil { destination(activity) == R.id.recargarVehiculoFragment }
        assertEquals(R.id.recargarVehiculoFragment, destination(activity))
        val charging = { shownTexts(activity.requireViewById(R.id.nav_host_fragment)) }
        idleUntil { charging().any { it.matches(Regex("$price €/kWh")) } }
        assertTrue(charging().toString(), charging().any { it.matches(Regex("$price €/kWh")) } && charging().any { it.matches(Regex("$power[.,]00 ?kW")) })
        // The code's stop navigations (the pricing event's, FutureListener 14) go to 0x7f0a0707: the stopped charge screen.
        val stopped = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.graph.findNode(R.id.stoppedRechargeFragment)
        assertEquals(StoppedRechargeFragment::class.java.name, (stopped as FragmentNavigator.Destination).className)
        // The charger's readings go on as it charges: the energy the car has taken so far, in kWh.
        idleUntil { charging().any { it.matches(Regex("[0-9.]+ kWh")) } }
        assertTrue(charging().toString(), charging().any { it.matches(Regex("[0-9.]+ kWh")) })
        energy = activity.requireViewById(R.id.tvEnergy)
        if (stopAtTheCharger) {
            backend.cancelAtCharger(evse)
            // Its events reach the app one at a time, each in a turn of its main thread: the app's clock moves on by little meanwhile,
            // as on a phone, where they come within the 200 ms the charging screen waits for the charger's report.
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10) }
            return activity
        }

        // The charging screen's stop, confirmed in its dialog just after a reading is drawn (the next comes a second later).
        tap(activity, activity.getString(R.string.recharge_stop_charge))
        val before = energy.text.toString()
        repeat(300) { if (energy.text.toString() == before) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10) } }
        tap(dialog(current(activity), "detenercarga"), activity.getString(R.string.recharge_stop_confirm))
        idleUntil { destination(activity) == R.id.dradaNixFragment }
        return activity
    }

    @Test
    fun aChargeIsPluggedPairedChargedAndStoppedToItsEnd() {
        val activity = chargeToItsEnd()

        assertEquals(R.id.dradaNixFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).contains(activity.getString(R.string.charge_finished_title)))
        assertFalse("the stop's loader stays over the finished screen", loaderShown())
        assertTrue(backend.lastRequest("transaction/charge/start")!!.body.contains("EVSE-100-1"))
        val stop = backend.lastRequest("transaction/charge/stop")!!
        assertTrue(stop.body, stop.body.contains("EVSE-100-1"))
    }

    @Test
    @Config(shadows = [CameraService::class])
    fun aFinishedChargeShowsItsInvoiceAndSendsItsRating() {
        val activity = chargeToItsEnd("EVSE-100-2", "0[.,]59", "50")
        tap(activity, activity.getString(R.string.button_rate_now_text))
        // The invoice of the charge: the energy of the charging screen's last reading at the DC plug's 0.59 EUR on plug 2, its other products' row in euros.
        val kwh = energy.text.toString()
        val total = String.format(java.util.Locale.US, "%.2f€", Math.round(kwh.removeSuffix(" kWh").toDouble() * 0.59 * 100) / 100.0)
        idleUntil { "Total charge $total" in shownTexts(activity.requireViewById(R.id.nav_host_fragment)) }
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), shown.containsAll(listOf("Total charge $total", total, "2")) && "null" !in shown)
        assertTrue(shown.toString(), shown.any { it.matches(Regex("0[.,]59 €/kWh")) })
        // Lisbon's point is on Portugal's CEME network: the invoice shows its CEME row.
        assertTrue(activity.requireViewById<View>(R.id.trCemeTitle).isShown)
        assertFalse("the stop's loader stays over the rating", loaderShown())

        // Four stars of five, touched on the bar, then the screen's finish button.
        val stars = activity.requireViewById<RatingBar>(R.id.ratingBar)
        val x = stars.width * 0.7f
        val time = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, stars.height / 2f, 0))
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, stars.height / 2f, 0))
        idle()
        tap(activity, activity.getString(R.string.form_finish))
        assertFalse("the stop's loader stays over home", loaderShown())

        val sent = backend.lastRequest("chargepoint/rate")
        assertTrue(sent.body, sent.body.contains("\"CP-100\"") && sent.body.contains("4"))

        // The card's movements list the charge with that energy, and its invoice's detail draws it.
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.thirdMenuItem).performClick()
        idle()
        tapText(activity.requireViewById(R.id.rvMovements), kwh)
        assertTrue(shownTexts(activity.window.decorView).toString(), destination(activity) == R.id.detalleMovimientoFragment && kwh in shownTexts(activity.window.decorView))
    }

    /** Ana's 5 EUR voucher picked on the charge point pays the whole of its few seconds' charge: the invoice's voucher line reads what it paid (its last reading at 0.45 EUR) and the kWh it paid for. */
    @Test
    fun aChargesInvoiceShowsTheVoucherPickedForIt() {
        val activity = chargeToItsEnd(voucher = "5 EUR em carga")
        tap(activity, activity.getString(R.string.button_rate_now_text))
        idleUntil { "Total charge 0.00€" in shownTexts(activity.requireViewById(R.id.nav_host_fragment)) }

        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        val kwh = energy.text.toString().removeSuffix(" kWh").toDouble()
        val paid = Math.round(kwh * 0.45 * 100) / 100.0
        val line = if (paid > 0) String.format(java.util.Locale.US, "%.2f€ (%skWh)", paid, (Math.round(kwh * 100) / 100.0).toFloat()) else "0.00€"
        assertTrue(shown.toString(), "Total charge 0.00€" in shown && shown.any { it.replace(',', '.') == line })
    }

    /** At Porto's point, its one charger near (no charger list): the balance check's continue sends the start with that charger. */
    @Test
    fun aChargeStartsAtAPointWithOneChargerNear() {
        startTheCharge(openTheChargePoint(point = "Carga Porto", at = 41.1410 to -8.6110))

        assertTrue(backend.lastRequest("transaction/charge/start")!!.body.contains("EVSE-200-1"))
    }

    /** The charger stops the charge as it charges (ended, and its report of the stop): the charging screen leads to the stopped charge screen, no dialog over it. */
    @Test
    fun aChargeStoppedAtItsChargerShowsTheStoppedScreen() {
        val activity = chargeToItsEnd(stopAtTheCharger = true)
        idleUntil { destination(activity) == R.id.stoppedRechargeFragment }

        assertEquals(R.id.stoppedRechargeFragment, destination(activity))
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), activity.getString(R.string.powerups_recharge_title) in shown)
        val drawn = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }
        assertFalse(drawn.toString(), activity.getString(R.string.error_charge_canceled) in drawn)
    }

    /** The start's continue and the balance check's continue, with a card that asks for 3-D Secure: the bank's page opens; its button is the WebView's part. */
    private fun startThroughTheBanksPage(activity: MActivity) {
        val point = current(activity)
        tap(activity, activity.getString(R.string.btn_continue))
        tap(dialog(point, "detenercarga"), activity.getString(R.string.btn_continue))
        idleUntil { destination(activity) == R.id.loadSibsAuthWebViewFragment }
        assertEquals(R.id.loadSibsAuthWebViewFragment, destination(activity))
        val web = activity.requireViewById<WebView>(R.id.webView)
        val page = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        val step = URL(Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]).openConnection() as HttpURLConnection
        step.instanceFollowRedirects = false
        assertEquals(302, step.responseCode)
        shadowOf(web).webViewClient.onPageStarted(web, step.getHeaderField("Location"), null)
    }

    /**
     * Tiago's card asks for 3-D Secure: the charge's start opens the bank's page; refused there (no
     * test approval), the app opens the payment methods; back and approved, the charge goes on to the plug-in step.
     */
    @Test
    fun aThreeDSecureChargeIsRefusedThenApproved() {
        val activity = openTheChargePoint("tiago@example.test")
        backend.approvePayments(false)
        startThroughTheBanksPage(activity)
        idleUntil { destination(activity) == R.id.paymentMethodsFragment }
        assertEquals(R.id.paymentMethodsFragment, destination(activity))

        // Back on the charge point, the bank approves the next try.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        backend.approvePayments(true)
        startThroughTheBanksPage(activity)
        idleUntil { current(activity) is PlugInFragment }
        assertTrue(current(activity) is PlugInFragment)
    }

    /** Rui's favourite card shows in the charge point's picker; the other one picked there pays the charge. */
    @Test
    fun aChargeIsPaidWithTheCardPickedInThePicker() {
        val activity = openTheChargePoint("rui@example.test")
        val picker = activity.requireViewById<View>(R.id.fragmentPellaRiaMethod)
        idleUntil { "Visa Rui" in shownTexts(picker) }
        tapText(picker, "Visa Rui")
        val methods = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(methods, "Master Rui")
        assertTrue(shownTexts(picker).toString(), "Master Rui" in shownTexts(picker))
        startTheCharge(activity)

        val start = backend.lastRequest("transaction/charge/start")!!.body
        assertTrue(start, start.contains("\"token\":\"tok-card-5\""))
    }

    /**
     * Bruno's card has less available than the charge's hold: once the car is plugged in, the bank
     * refuses the charger's session, and the plug-in step opens the payment error screen with its
     * title; the header's back button leaves it.
     */
    @Test
    fun aChargeRefusedAtThePlugShowsThePaymentError() {
        val activity = openTheChargePoint("bruno@example.test")
        startTheCharge(activity)
        backend.plugIn("EVSE-100-1")
        idleUntil { destination(activity) == R.id.threeDSErrorFragment }
        val screen = current(activity).requireView()
        assertTrue(shownTexts(screen).toString(), activity.getString(R.string.title_charge_payment_refused) in shownTexts(screen))

        val back = ArrayList<View>().apply { screen.findViewsWithText(this, activity.getString(R.string.toolbar_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single { it.isShown }
        back.performClick()
        idle()
        assertEquals(R.id.plugInFragment, destination(activity))
    }

    /** The user looks away from the app while the plug-in step waits (its pause), then back: the car plugged in still leads on to the pairing. */
    @Test
    fun aChargeWaitingForThePlugGoesOnAfterTheAppWasLeftAndResumed() {
        val activity = openTheChargePoint()
        startTheCharge(activity)
        app.pause()
        idle()
        app.resume()
        idle()

        backend.plugIn("EVSE-100-1")
        idleUntil { destination(activity) == R.id.pairingFragment }
        assertEquals(R.id.pairingFragment, destination(activity))
    }

    /** No car comes: the charger cancels the charge, the plug-in step says so, and its button goes back up to the charge point. */
    @Test
    fun aChargeCancelledAtTheChargerGoesBackToTheChargePoint() {
        val activity = openTheChargePoint()
        startTheCharge(activity)
        backend.cancelAtCharger("EVSE-100-1")
        val plugIn = current(activity)
        idleUntil { plugIn.childFragmentManager.findFragmentByTag("dialogdefaulterror") != null }
        val dialog = dialog(plugIn, "dialogdefaulterror")
        assertTrue(shownTexts(dialog).toString(), activity.getString(R.string.error_charge_canceled) in shownTexts(dialog))

        tap(dialog, activity.getString(R.string.label_accept))
        idleUntil { destination(activity) == R.id.fichaPuntoFragment }
        assertEquals(R.id.fichaPuntoFragment, destination(activity))
    }
}
