package com.welnevo.xmartplace.ui.screen.valoracion

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub
import writer.AppPreferences

/** A refuel that the station ends opens the rating screen with its invoice; the rating sent from it reaches the station's rating call. */
@RunWith(RobolectricTestRunner::class)
class RefuelRatingTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        backend.startSocket(8090)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() {
        com.welnevo.xmartplace.XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    @Test
    fun aFinishedRefuelOpensTheRatingWhichIsSent() {
        backend.approvePayments(true)
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        AppPreferences.instance.user = UserM().apply { setId("u-1001") }
        activity.navController.navigate(R.id.home_destination)
        idle()
        activity.openDieselStation(StationDieselPointM().apply { stationID = "ST-001"; paymentAvailable = true })
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val refuel = host.childFragmentManager.fragments.first { it is RefuelStationFragment } as RefuelStationFragment
        // The station's first pump and nozzle, 20 EUR paid by card, as the refuel screen's pickers set them.
        refuel.pump = com.google.gson.Gson().fromJson(
            "{\"id\":1,\"control\":\"ONLINE\",\"nozzles\":[{\"id\":1,\"codprd\":\"5\",\"product_name\":\"Gasoleo\"}]}",
            PumpM::class.java,
        )
        refuel.nozzle = refuel.pump!!.nozzles.first() as NozzleM
        refuel.amount = 2000
        refuel.payMethod = PayMethod().apply { token = "tok-card-1" }
        refuel.submitFueling()
        idle()
        repeat(10) { if (host.navController.currentDestination?.id != R.id.repostajeVehiculoFragment) idle() }

        // The station opens the pump, then ends the refuel (the stand-in moves it on each time its sessions are read).
        repeat(2) { java.net.URL(backend.baseUrl() + "settings-microservice/v2/settings/sessions/active").readText(); idle() }
        repeat(10) { if (host.navController.currentDestination?.id != R.id.valoracionFragment) idle() }
        assertEquals(R.id.valoracionFragment, host.navController.currentDestination?.id)
        val rating = host.childFragmentManager.primaryNavigationFragment as ValoracionFragment
        // The screen has the refuel's invoice: the station to rate comes from it.
        assertEquals("ST-001", rating.ratingId)

        rating.binding.m.rating = 4f
        tap(activity, activity.getString(R.string.form_finish))

        val sent = backend.lastRequest("station/rate")
        assertTrue(sent.body, sent.body.contains("\"ST-001\"") && sent.body.contains("4"))
    }
}
