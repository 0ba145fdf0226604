package com.welnevo.xmartplace.ui.screen

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.MessageDialogFragment2
import com.google.gson.JsonParser
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import androidx.navigation.fragment.NavHostFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

/** The stations part from the app's start: the bar's map, its charge points and fuel stations, their details, favourites. */
@RunWith(RobolectricTestRunner::class)
class StationsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /** A signed-in user's map (the bar's "Mapa"), its list of points around laid out for reading. */
    private fun openMap(): MActivity {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        laidOut(activity, R.id.rvEstaciones)
        return activity
    }

    /** The list [id] in [activity] laid out for reading. */
    private fun laidOut(activity: MActivity, id: Int) = activity.requireViewById<RecyclerView>(id).apply {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
    }

    private fun current(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The list's rows after the selector's tab [tab] is tapped. */
    private fun tabRows(activity: MActivity, tab: Int): List<String> {
        tapText(activity.requireViewById(R.id.contentLayout), activity.getString(tab))
        return shownTexts(laidOut(activity, R.id.rvEstaciones))
    }

    /** The selector's tabs list the charge points around ("Recarga", at first) or the fuel stations ("Repostaje"), each alone. */
    @Test
    fun theMapsTabsListTheChargePointsOrTheFuelStationsAround() {
        val activity = openMap()

        assertTrue(backend.requests().any { it.method == "GET" && it.path.endsWith("chargepoint-microservice/v2/chargepoints") })
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("station-microservice/station") })
        val charge = listOf("Carga Lisboa", "Carga Porto")
        val fuel = listOf("Lisboa Norte", "Porto sul")
        val first = shownTexts(activity.requireViewById(R.id.rvEstaciones))
        assertTrue(first.toString(), first.containsAll(charge) && first.none { it in fuel })
        val refuel = tabRows(activity, R.string.map_tab_refuel)
        assertTrue(refuel.toString(), refuel.containsAll(fuel) && refuel.none { it in charge })
        val recharge = tabRows(activity, R.string.map_tab_recharge)
        assertTrue(recharge.toString(), recharge.containsAll(charge) && recharge.none { it in fuel })
    }

    /** A fuel station's card opens its detail: name, address, its fuels and services (with their labels) drawn, its call button. */
    @Test
    fun aFuelStationsCardOpensItsDetail() {
        val activity = openMap()
        tabRows(activity, R.string.map_tab_refuel)

        tapText(activity.requireViewById(R.id.rvEstaciones), "Lisboa Norte")

        assertEquals(R.id.detalleEstacionFragment, destination(activity))
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), shown.any { it.contains("Lisboa Norte", ignoreCase = true) } && shown.any { it.contains("Av. Norte 1") })
        val fuels = shownTexts(laidOut(activity, R.id.recyclerPumps))
        assertTrue("$fuels $shown", fuels.containsAll(listOf("Gasoleo", "Gasolina 95")) && laidOut(activity, R.id.rvServices).childCount == 1)
        // Its service's row (the shop) is drawn with its label.
        val services = shownTexts(laidOut(activity, R.id.rvServices))
        assertTrue(services.toString(), services.single().isNotBlank())
        assertTrue(shown.toString(), activity.getString(R.string.station_btn_call) in shown)
    }

    /** The charge points the backend lists as the user's favourites. */
    private fun favoriteChargePoints(user: String): List<String> {
        val connection = URL(backend.baseUrl() + "chargepoint-microservice/chargepoint/list/$user").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"data\":{}}".toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("charge_points").map { it.asJsonObject.get("station_id").asString }
    }

    /** A charge point's card opens its detail with the backend's data. */
    @Test
    fun aChargePointsCardOpensItsDetailWithTheBackendsData() {
        val activity = openMap()

        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")

        assertTrue(backend.requests().any { it.path.endsWith("chargepoint-microservice/chargepoint/CP-100/user/u-1001") })
        val detail = current(activity) as DetallePuntoFragment
        assertTrue(detail.binding.txtNameStation.text.toString().contains("Lisboa", ignoreCase = true))
        assertTrue(detail.binding.txtAddress.text.toString().contains("Lisboa"))
        // Its two plugs with their prices and its three services (coffee, shop, Wi-Fi) are drawn.
        val plugs = shownTexts(laidOut(activity, R.id.rvPoints))
        assertTrue(plugs.toString(), plugs.any { it.contains("0,45") } && plugs.any { it.contains("0,59") })
        assertEquals(3, laidOut(activity, R.id.rvServices).childCount)
    }

    /** On a favourite the heart asks first, and the dialog's delete removes it from the user's favourites. */
    @Test
    fun theHeartAddsAFavouriteAndItsDialogDeletesIt() {
        val activity = openMap()
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")
        val detail = current(activity) as DetallePuntoFragment

        detail.binding.toolbar.imageLikeStation.performClick()
        idle()
        assertEquals(listOf("CP-100"), favoriteChargePoints("u-1001"))

        detail.binding.toolbar.imageLikeStation.performClick()
        idle()
        val dialog = detail.parentFragmentManager.findFragmentByTag("eliminarfavelectrico") as MessageDialogFragment2
        tap(dialog.requireDialog().window!!.decorView, detail.getString(R.string.label_delete))
        assertEquals(emptyList<String>(), favoriteChargePoints("u-1001"))
    }

    /** The Compose texts drawn in the activity's window (the detail's header among them). */
    private fun drawnTexts(activity: MActivity) = roots(activity.window.decorView)
        .flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The header offers to add a point that is not a favourite and to remove one that is; a point
     * added with the heart is listed on the favourites screen, which the map's favourites row
     * opens (back on the map, whose list shows again), under its charge points tab, and the row's heart deletes it there.
     */
    @Test
    fun aChargePointAddedWithTheHeartIsListedOnTheFavouritesScreen() {
        val activity = openMap()
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")
        val add = activity.getString(R.string.station_favorite_add)
        val remove = activity.getString(R.string.station_favorite_remove)
        assertTrue(drawnTexts(activity).toString(), add in drawnTexts(activity) && remove !in drawnTexts(activity))

        val heart = activity.requireViewById<View>(R.id.imageLikeStation)
        assertTrue(heart.isShown)
        heart.performClick()
        idle()
        assertEquals(listOf("CP-100"), favoriteChargePoints("u-1001"))
        assertTrue(drawnTexts(activity).toString(), remove in drawnTexts(activity) && add !in drawnTexts(activity))

        // Back on the map, its list shows again.
        tap(activity, "<")
        assertTrue(shownTexts(laidOut(activity, R.id.rvEstaciones)).contains("Carga Lisboa"))
        tapText(activity.requireViewById(R.id.llFavoritos), activity.getString(R.string.menu_favorite))
        assertEquals(R.id.favoritoFragment, destination(activity))
        activity.requireViewById<View>(R.id.iconOne).performClick()
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.rvFavoritos)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        assertTrue(shownTexts(list).toString(), shownTexts(list).contains("Carga Lisboa"))

        // The row's heart asks first; the dialog's delete takes the point off the backend's list and the screen's.
        app.ui.binding.RegisterFormBinding.bind(list.getChildAt(0)).iconStart.performClick()
        idle()
        val dialog = current(activity).parentFragmentManager.findFragmentByTag("eliminarfavelectrico") as MessageDialogFragment2
        tap(dialog.requireDialog().window!!.decorView, activity.getString(R.string.label_delete))
        idle()
        assertEquals(emptyList<String>(), favoriteChargePoints("u-1001"))
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        assertFalse(shownTexts(list).toString(), shownTexts(list).contains("Carga Lisboa"))
    }
}
