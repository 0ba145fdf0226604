package com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/**
 * The map's route planner, from the app's start: route mode starts from the user's GPS position; a
 * destination typed and picked from the place suggestions gets its directions, the charge points
 * along the route are listed, one is added and the route is saved under its alias.
 */
@RunWith(RobolectricTestRunner::class)
class RouteFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** Signs in at the user's GPS position ([latitude], [longitude]), opens the map and taps the route button. */
    private fun openRouteMode(latitude: Double = 38.7601, longitude: Double = -9.1401): MActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() })
        idle()

        val map = activity.requireViewById<android.view.View>(R.id.contentLayout)
        tapText(map, activity.getString(R.string.btn_route_mode))
        return activity
    }

    @Test
    fun routeModeStartsAtTheUsersPosition() {
        val activity = openRouteMode()
        val map = activity.requireViewById<View>(R.id.contentLayout)
        val shown = shownTexts(map)
        assertEquals(activity.getString(R.string.text_my_location), activity.requireViewById<EditText>(R.id.confirmInput).text.toString())
        assertTrue(shown.toString(), activity.getString(R.string.text_my_location) in shown && activity.getString(R.string.map_filter) !in shown)
    }

    /** The destination [typed] letter by letter, then its [suggestion] picked: the route's charge points are listed. */
    private fun routeTo(activity: MActivity, map: View, typed: String = "Belem", suggestion: String = "Torre de Belém") {
        val destination = activity.requireViewById<EditText>(R.id.passwordInput)
        typed.forEach { destination.append(it.toString()) }
        idle()
        tapText(map, suggestion)
        var tries = 0
        while (activity.getString(R.string.add_to_route) !in shownTexts(map) && tries++ < 10) idle()
    }

    /**
     * From 1.8 km up the road, the route to Belém passes 12 m from the Lisbon charge point, past the
     * directions' first step: it is listed. Added and seen in the route's dialog, the dialog's close
     * brings the map's list back.
     */
    @Test
    fun aChargePointTwelveMetresOffTheRouteIsListedAndTheRouteDialogClosesBackToTheList() {
        val activity = openRouteMode(38.7733, -9.1275)
        val map = activity.requireViewById<View>(R.id.contentLayout)
        routeTo(activity, map)
        assertTrue(shownTexts(map).toString(), shownTexts(map).any { it.contains("Carga Lisboa", true) })

        activity.requireViewById<RecyclerView>(R.id.rvEstaciones).getChildAt(0).requireViewById<View>(R.id.ivAction).performClick()
        idle()
        tap(activity, activity.getString(R.string.btn_see_route))
        assertTrue(activity.requireViewById<View>(R.id.llLista).visibility != View.VISIBLE)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCloseRoute)!!.performClick()
        idle()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.llLista).visibility)
    }

    /** Standing at the Lisbon charge point, the route from there east to the Oriente station lists the point it starts at. */
    @Test
    fun theChargePointTheRouteStartsAtIsListed() {
        val activity = openRouteMode(38.7610, -9.1410)
        val map = activity.requireViewById<View>(R.id.contentLayout)
        routeTo(activity, map, "Oriente", "Estação do Oriente")

        assertTrue(backend.lastRequest("maps/api/directions/json")!!.query!!.contains("origin=38.761"))
        assertTrue(shownTexts(map).toString(), shownTexts(map).any { it.contains("Carga Lisboa", true) })
    }

    /**
     * Refuelling picked on the map's selector once the route from the Lisbon fuel station west to
     * Sintra is drawn, the route's list shows the station it starts at and no charge point.
     */
    @Test
    fun aFuelRouteKeepsTheFuelStationItStartsAt() {
        val activity = openRouteMode(38.76, -9.14)
        val map = activity.requireViewById<View>(R.id.contentLayout)
        routeTo(activity, map, "Sintra", "Palácio da Pena")
        assertTrue(shownTexts(map).toString(), shownTexts(map).any { it.contains("Carga Lisboa", true) })
        tapText(map, activity.getString(R.string.map_tab_refuel))
        var tries = 0
        while (shownTexts(map).none { it.contains("Lisboa Norte", true) } && tries++ < 10) idle()

        val shown = shownTexts(map)
        assertTrue(shown.toString(), shown.any { it.contains("Lisboa Norte", true) } && shown.none { it.contains("Carga Lisboa", true) })
    }

    @Test
    fun aRouteToAPickedPlaceListsTheChargePointsAlongItAndIsSaved() {
        val activity = openRouteMode()
        val map = activity.requireViewById<View>(R.id.contentLayout)
        routeTo(activity, map)

        // The Lisbon charge point lies on the way (by the start); Porto's does not.
        val shown = shownTexts(map)
        assertTrue(shown.toString(), shown.any { it.contains("Carga Lisboa", true) } && shown.none { it.contains("Porto", true) })
        val route = java.net.URLDecoder.decode(backend.lastRequest("maps/api/directions/json")!!.query, "UTF-8")
        assertTrue(route, route.contains("destination=38.6916,-9.216"))
        activity.requireViewById<RecyclerView>(R.id.rvEstaciones).getChildAt(0).requireViewById<View>(R.id.ivAction).performClick()
        idle()
        assertTrue(activity.getString(R.string.remove_from_route) in shownTexts(map))

        tap(activity, activity.getString(R.string.btn_see_route))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.btn_save_route))
        val aliasDialog = ShadowDialog.getLatestDialog()
        aliasDialog.findViewById<EditText>(R.id.edt_alias)!!.setText("Ida a Belem")
        tap(aliasDialog.window!!.decorView, activity.getString(R.string.label_save))

        val saved = backend.lastRequest("chargepoint-microservice/chargepoint/pathing")!!.body
        assertTrue(saved, saved.contains("\"alias\":\"Ida a Belem\"") && saved.contains("CP-100") && saved.contains("38.6916"))
    }
}
