package com.welnevo.xmartplace.ui.screen

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.widget.TextView
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URL
import com.welnevo.xmartplace.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** Home's central "Pagar" item in the bottom bar: its bottom sheet shows the case the device's location allows. */
@RunWith(RobolectricTestRunner::class)
class CentralButtonTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    /** Without location permission the sheet tells so, and its button opens the location settings. */
    @Test
    fun withoutLocationTheSheetAsksToEnableIt() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()

        tap(activity, "Pagar")

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("Ubicación desactivada", sheet.findViewById<TextView>(R.id.titleText)!!.text.toString())

        tap(sheet.window!!.decorView, activity.getString(R.string.enable_location))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(sheet.isShowing)
    }

    /** With location on, the sheet shows the nearest station found. */
    @Test
    fun withLocationTheSheetShowsTheNearestStation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        // The user's position and the fuel station the home's search found near it.
        SessionManager2.getInstance().location = LocationM(1, "38.7600", "-9.1300", 10)
        SessionManager2.getInstance().lastLocation = SessionManager2.getInstance().location
        val answer = JsonParser.parseString(URL(backend.baseUrl() + "station-microservice/v2/stations/ST-001").readText()).asJsonObject
        val record = if (answer.has("data")) answer.get("data") else answer
        SessionManager2.getInstance().dieselStations.add(Gson().fromJson(record, StationDieselPointM::class.java))

        tap(activity, "Pagar")

        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(activity.getString(R.string.central_station_title), sheet.findViewById<TextView>(R.id.titleText)!!.text.toString())

        assertEquals("Lisboa Norte", sheet.findViewById<TextView>(R.id.stationNameText)!!.text.toString())
    }
}
