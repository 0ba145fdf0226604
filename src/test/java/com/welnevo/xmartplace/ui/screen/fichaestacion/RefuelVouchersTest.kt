package com.welnevo.xmartplace.ui.screen.fichaestacion

import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.repostajevehiculo.RepostajeVehiculoFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import org.junit.Assert.assertTrue
import writer.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The refuel screen, opened from the app's start as a payable station opens it, loads the vouchers usable for fuel. */
@RunWith(RobolectricTestRunner::class)
class RefuelVouchersTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    /** A started payment leaves the app's status socket open: it goes with the test, as its stand-in does. */
    @After
    fun stop() {
        com.welnevo.xmartplace.XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    private fun openRefuel(): MActivity {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        AppPreferences.instance.user = UserM().apply { setId("u-1001") }
        activity.navController.navigate(R.id.home_destination)
        idle()
        activity.openDieselStation(StationDieselPointM().apply { stationID = "ST-001"; paymentAvailable = true })
        idle()
        return activity
    }

    /** The user's spent vouchers, as the voucher service lists them. */
    private fun usedVouchers() = java.net.URL(backend.baseUrl() + "voucher-microservice/v1/vouchers?filter=used").readText()

    private fun refuelScreen(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first { it is RefuelStationFragment } as RefuelStationFragment

    /** Pays 20 EUR at the station's first pump and nozzle with the user's card and the first fuel voucher. */
    private fun pay(refuel: RefuelStationFragment) {
        // The station's first pump and nozzle, as the pump and nozzle pickers hand them to the screen.
        refuel.pump = com.google.gson.Gson().fromJson(
            "{\"id\":1,\"control\":\"ONLINE\",\"nozzles\":[{\"id\":1,\"codprd\":\"5\",\"product_name\":\"Gasoleo\"}]}",
            PumpM::class.java,
        )
        refuel.nozzle = refuel.pump!!.nozzles.first() as NozzleM
        refuel.amount = 2000
        refuel.payMethod = PayMethod().apply { token = "tok-card-1" }
        refuel.selectedVoucher = refuel.vouchersViewModel.state.value.voucherDataList!!.first()
        refuel.submitFueling()
        idle()
    }

    @Test
    fun aPayableStationOpensRefuelWithTheFuelVouchers() {
        val activity = openRefuel()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.refuel, host.navController.currentDestination?.id)
        assertEquals("scope=FUEL&rule=FUEL", backend.lastRequest("vouchers/filtered").query)
        val refuel = host.childFragmentManager.fragments.first { it is RefuelStationFragment } as RefuelStationFragment
        val state = refuel.vouchersViewModel.state.value
        assertEquals(false, state.isLoading)
        assertEquals(listOf("10 EUR em carga"), state.voucherDataList!!.map { it.title })
    }

    /** Unpaid (3-D Secure not passed), the start carries the voucher but leaves it unspent. */
    @Test
    fun anUnpaidRefuelKeepsTheVoucher() {
        val activity = openRefuel()
        pay(refuelScreen(activity))

        val start = backend.lastRequest("refuel/start")
        assertTrue(start.body, start.body.contains("V-10"))
        assertEquals(false, usedVouchers().contains("V-10"))
    }

    /** Approved, the refuel starts and the voucher it carries is spent. */
    @Test
    fun anApprovedRefuelSpendsTheVoucher() {
        backend.approvePayments(true)
        val activity = openRefuel()
        pay(refuelScreen(activity))

        assertTrue(backend.lastRequest("refuel/start").body.contains("V-10"))
        assertEquals(true, usedVouchers().contains("V-10"))
    }

    /**
     * The started refuel's status (3) reaches the refuel screen over the app's status socket and opens
     * the pump screen, which waits; once the station opens the pump (the stand-in moves the refuel on as
     * its active sessions are read), the pump's push shows it open.
     */
    @Test
    fun aStartedRefuelWaitsForThePumpToOpen() {
        backend.startSocket(8090)
        backend.approvePayments(true)
        val activity = openRefuel()
        pay(refuelScreen(activity))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        repeat(10) { if (host.navController.currentDestination?.id != R.id.repostajeVehiculoFragment) idle() }
        assertEquals(R.id.repostajeVehiculoFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as RepostajeVehiculoFragment
        assertTrue(screen.binding.llEspera.isShown)

        val sessions = java.net.URL(backend.baseUrl() + "settings-microservice/v2/settings/sessions/active").readText()
        assertTrue(sessions, sessions.contains("\"transaction_id\":\"${screen.pendingRefuelId}\""))
        repeat(10) { if (!screen.binding.llListo.isShown) idle() }
        assertTrue(screen.binding.llListo.isShown)
        assertEquals("Surtidor nº 1", screen.binding.tvSupplier.text.toString())
    }
}
