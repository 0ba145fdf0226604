package com.welnevo.xmartplace.ui.screen

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import app.dialog2.MessageDialogFragment2
import com.google.gson.JsonParser
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import writer.AppPreferences
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.time.Duration

/** The stations part from the app's start: home's "Mapa" item, the map, the charge point detail and its favourite. */
@RunWith(RobolectricTestRunner::class)
class StationsFlowTest {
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

    private fun current(activity: MActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Home's bottom bar opens the map, whose view model asks the backend for the charge points around. */
    private fun openMap(): Pair<MActivity, GalneBexFragment> {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Mapa")
        return activity to current(activity) as GalneBexFragment
    }

    @Test
    fun theMapListsTheBackendsChargePointsAround() {
        val (_, map) = openMap()

        assertTrue(backend.requests().any { it.method == "GET" && it.path.endsWith("chargepoint-microservice/v2/chargepoints") })
        assertEquals(listOf("CP-100", "CP-200"), map.rechargeStations.map { it.stationId })
        assertEquals(false, map.viewModel.state.value.isLoading)
    }

    /** The charge points the backend lists as the user's favourites. */
    private fun favoriteChargePoints(user: String): List<String> =
        post("chargepoint-microservice/chargepoint/list/$user", "{\"data\":{}}")
            .getAsJsonObject("data").getAsJsonArray("charge_points").map { it.asJsonObject.get("station_id").asString }

    private fun post(path: String, body: String): com.google.gson.JsonObject {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** A charge point's card on the map opens its detail, which shows the backend's charge point. */
    private fun openChargePoint(position: Int): Pair<MActivity, DetallePuntoFragment> {
        val (activity, map) = openMap()
        map.binding.rvEstaciones.measure(0, 0)
        map.binding.rvEstaciones.layout(0, 0, 1000, 4000)
        map.binding.rvEstaciones.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return activity to current(activity) as DetallePuntoFragment
    }

    @Test
    fun aChargePointsCardOpensItsDetailWithTheBackendsData() {
        AppPreferences.saveUser(UserM().apply { setId("u-1001") })
        val (_, detail) = openChargePoint(0)

        assertTrue(backend.requests().any { it.path.endsWith("chargepoint-microservice/chargepoint/CP-100/user/u-1001") })
        assertTrue(detail.binding.txtNameStation.text.toString().contains("Lisboa", ignoreCase = true))
        assertTrue(detail.binding.txtAddress.text.toString().contains("Lisboa"))
    }

    /** The heart adds the charge point to the user's favourites; on a favourite it asks first, and the dialog's delete removes it. */
    @Test
    fun theHeartAddsAFavouriteAndItsDialogDeletesIt() {
        AppPreferences.saveUser(UserM().apply { setId("u-1001") })
        val (_, detail) = openChargePoint(0)

        detail.binding.toolbar.imageLikeStation.performClick()
        idle()
        assertEquals(listOf("CP-100"), favoriteChargePoints("u-1001"))

        detail.binding.toolbar.imageLikeStation.performClick()
        idle()
        val dialog = detail.parentFragmentManager.findFragmentByTag("eliminarfavelectrico") as MessageDialogFragment2
        tap(dialog.requireDialog().window!!.decorView, detail.getString(2132018380))
        assertEquals(emptyList<String>(), favoriteChargePoints("u-1001"))
    }

    /** The header's favourite action turns the favourite the other way from the backend's list, already on the first tap. */
    @Test
    fun theHeadersFavouriteActionFollowsTheBackendsList() {
        AppPreferences.saveUser(UserM().apply { setId("u-1001") })
        post("station-microservice/station/favorite", "{\"data\":{\"user_id\":\"u-1001\",\"charge_point_id\":\"CP-100\",\"add_favorite\":true}}")
        val (activity, _) = openChargePoint(0)

        val labels = listOf(R.string.station_favorite_add, R.string.station_favorite_remove).map(activity::getString)
        runCatching { tap(activity, labels[0]) }.getOrElse { tap(activity, labels[1]) }
        assertEquals(emptyList<String>(), favoriteChargePoints("u-1001"))
    }
}
