package com.welnevo.xmartplace.ui.screen.fichapunto

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/**
 * A charge started from the map: the charge point screen's plug, its start button and the balance
 * check's continue send the start request, and the status socket's answer opens the plug-in step.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = backend.stop()

    private fun current(activity: MActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Idles until [done] holds: the backend's answers and the socket's events come on other threads in real time. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
    }

    private fun dialog(fragment: Fragment, tag: String) =
        (fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView

    @Test
    fun aChargeStartsFromTheChargePointScreenAndWaitsForThePlug() {
        backend.approvePayments(true)
        val activity = signIn().get()
        tap(activity, "Mapa")
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")
        tap(activity, activity.getString(R.string.charge_point_start_charge))
        val point = current(activity) as RechargePointFragment
        idleUntil { point.binding.plugsList.adapter?.itemCount ?: 0 > 0 }
        point.binding.plugsList.measure(0, 0)
        point.binding.plugsList.layout(0, 0, 1000, 1000)
        point.binding.plugsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        // The start button asks to check the card's balance first; its continue starts the charge.
        tap(activity, activity.getString(R.string.btn_continue))
        tap(dialog(point, "detenercarga"), activity.getString(R.string.btn_continue))
        idleUntil { current(activity) is PlugInFragment }
        assertTrue(current(activity) is PlugInFragment)
        val start = backend.lastRequest("transaction/charge/start")!!
        assertTrue(start.body, start.body.contains("EVSE-100-1"))
    }
}
