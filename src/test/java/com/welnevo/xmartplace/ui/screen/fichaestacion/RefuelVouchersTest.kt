package com.welnevo.xmartplace.ui.screen.fichaestacion

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.ui.screen.MActivity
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

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }

    @Test
    fun aPayableStationOpensRefuelWithTheFuelVouchers() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        activity.openDieselStation(StationDieselPointM().apply { stationID = "ST-001"; paymentAvailable = true })
        idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.refuel, host.navController.currentDestination?.id)
        assertEquals("scope=FUEL&rule=FUEL", backend.lastRequest("vouchers/filtered").query)
        val refuel = host.childFragmentManager.fragments.first { it is RefuelStationFragment } as RefuelStationFragment
        val state = refuel.vouchersViewModel.state.value
        assertEquals(false, state.isLoading)
        assertEquals(listOf("10 EUR em carga"), state.voucherDataList!!.map { it.title })
    }
}
