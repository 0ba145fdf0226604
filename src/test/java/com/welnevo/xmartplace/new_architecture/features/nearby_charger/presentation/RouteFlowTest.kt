package com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** The map's route planner, from the app's start: route mode starts from the user's GPS position. */
@RunWith(RobolectricTestRunner::class)
class RouteFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun routeModeStartsAtTheUsersPosition() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7601; longitude = -9.1401; accuracy = 5f; time = System.currentTimeMillis() })
        idle()

        val map = activity.requireViewById<android.view.View>(R.id.contentLayout)
        tapText(map, activity.getString(R.string.btn_route_mode))

        val shown = shownTexts(map)
        assertEquals(activity.getString(R.string.text_my_location), activity.requireViewById<EditText>(R.id.confirmInput).text.toString())
        assertTrue(shown.toString(), activity.getString(R.string.text_my_location) in shown && activity.getString(R.string.map_filter) !in shown)
    }
}
