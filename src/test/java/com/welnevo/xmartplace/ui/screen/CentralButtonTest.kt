package com.welnevo.xmartplace.ui.screen

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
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

/** The bar's central "Pagar" item: its bottom sheet shows the case the device's location allows. */
@RunWith(RobolectricTestRunner::class)
class CentralButtonTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** Without location permission the sheet tells so, and its button opens the location settings. */
    @Test
    fun withoutLocationTheSheetAsksToEnableIt() {
        val activity = signIn().get()

        tap(activity, activity.getString(R.string.label_pay))

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Ubicación desactivada", sheet.findViewById<TextView>(R.id.titleText)!!.text.toString())

        tap(sheet.window!!.decorView, activity.getString(R.string.enable_location))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(sheet.isShowing)
    }

    /** The console publishes no cashier payment, so the sheet's button shows the club QR: for the member who has just signed in, it opens her club card's QR. */
    @Test
    fun theSheetsQrWayOpensTheSignedInMembersQr() {
        val activity = signIn("ana@example.test").get()
        tap(activity, activity.getString(R.string.label_pay))
        // The sheet's payment button (its refuelling one, of the same title, is off without a station).
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.paymentOptionView), activity.getString(R.string.recharge_detail_central_button_title))
        assertEquals(R.id.loyaltyDetailsFragment, destination(activity))
    }

    /** A signed-in user with the GPS at [latitude], [longitude], once the map has loaded the stations around. */
    private fun standingAt(latitude: Double, longitude: Double): MActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = signIn().get()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() })
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        return activity
    }

    /**
     * With the GPS at the Lisboa station the sheet shows the nearest fuel station; its details link
     * opens that station's screen, and its recharge button the charge point 125 m away, not the station.
     */
    @Test
    fun withLocationTheSheetShowsTheNearestStationAndItsDetails() {
        val activity = standingAt(38.7601, -9.1401)

        tap(activity, activity.getString(R.string.label_pay))

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(activity.getString(R.string.central_station_title), sheet.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Lisboa Norte", sheet.findViewById<TextView>(R.id.stationNameText)!!.text.toString())

        tap(sheet.window!!.decorView, "Ver detalles")
        assertEquals(R.id.fichaEstacionFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).contains("Lisboa Norte"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        tap(activity, activity.getString(R.string.label_pay))
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.refuellingOptionView), activity.getString(R.string.recharge_detail_central_button_title))
        assertEquals(R.id.detallePuntoFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).any { it.contains("Carga Lisboa", true) })
    }

    /** Standing at the Lisboa charge point, the sheet offers it, not the fuel station 140 m away; its details link and recharge button open its detail. */
    @Test
    fun atAChargePointTheSheetOffersIt() {
        val activity = standingAt(38.7610, -9.1410)

        tap(activity, activity.getString(R.string.label_pay))

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Carga Lisboa", sheet.findViewById<TextView>(R.id.stationNameText)!!.text.toString())

        // Opened on the map, its details link opens the point's detail; back on the map, so does its recharge button.
        tap(sheet.window!!.decorView, "Ver detalles")
        assertEquals(R.id.detallePuntoFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).any { it.contains("Carga Lisboa", true) })
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.cargadorCercanoFragment, destination(activity))
        tap(activity, activity.getString(R.string.label_pay))
        tap(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.refuellingOptionView), activity.getString(R.string.recharge_detail_central_button_title))
        assertEquals(R.id.detallePuntoFragment, destination(activity))
    }
}
