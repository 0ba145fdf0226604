package com.welnevo.xmartplace.ui.screen.fichaestacion

import com.welnevo.xmartplace.ui.screen.idle
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.welnevo.xmartplace.api.models.fueling.RefuelingSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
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
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.time.Duration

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

    @After
    fun stop() = backend.stop()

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

    /** The started refuel (the status push's 3) opens the refuel screen, which waits for the pump and shows it open on the pump's push. */
    @Test
    fun aStartedRefuelWaitsForThePumpToOpen() {
        backend.approvePayments(true)
        val activity = openRefuel()
        val refuel = refuelScreen(activity)
        pay(refuel)
        refuel.handleTransactionSocket(Gson().fromJson("{\"id\":\"T-1\",\"status\":3}", TransactionSocketM::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.repostajeVehiculoFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as RepostajeVehiculoFragment
        assertEquals("T-1", screen.pendingRefuelId)
        assertTrue(screen.binding.llEspera.isShown)

        val pump = Gson().fromJson("{\"status\":1,\"es_id\":\"ST-001\",\"pump\":{\"id\":2}}", RefuelingSocketM::class.java)
        activity.sendBroadcast(Intent("fueling_status_reponse").setPackage(activity.packageName).putExtra("serializable_data", pump))
        idle()
        assertTrue(screen.binding.llListo.isShown)
        assertEquals("Surtidor nº 2", screen.binding.tvSupplier.text.toString())
    }
}
