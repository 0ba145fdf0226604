package com.welnevo.xmartplace.ui.screen.fichapunto

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.idleUntil
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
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

/** The GPS's fix at a charge point (Lisboa's by default): the map searches around it, and its detail offers the charge (within 200 m). */
fun standAtTheChargePoint(latitude: Double = 38.7610, longitude: Double = -9.1410) =
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis() })

/** Standing at [point] ([latitude], [longitude]), the map's list opens it and its start charge opens the charge point screen. */
fun openTheMapsChargePoint(activity: MActivity, point: String = "Carga Lisboa", latitude: Double = 38.7610, longitude: Double = -9.1410) {
    standAtTheChargePoint(latitude, longitude)
    tap(activity, activity.getString(R.string.navigation_bar__map))
    repeat(3) { idle() }
    tapText(activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvEstaciones).apply { measure(0, 0); layout(0, 0, 1000, 4000) }, point)
    tap(activity, activity.getString(R.string.charge_point_start_charge))
}

/**
 * The stations part from the app's start: a club member (home loads the session's loyalty balance)
 * opens a charge point's detail, its charge button, the charge point screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChargePointScreenTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        val app = RuntimeEnvironment.getApplication()
        // The detail offers the charge only to a user located (fine location, GPS on, standAtTheChargePoint) at the point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() {
        // A started charge leaves the app's status socket open: it goes with the test.
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    private fun current(activity: MActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun theDetailsChargeButtonOpensThePointsChargerWithItsPrice() {
        val activity = signIn().get()
        standAtTheChargePoint()
        // Home has asked for the member's points before the map opens.
        idleUntil { backend.lastRequest("loyalty/points") != null }
        idle()
        tap(activity, "Mapa")
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")

        tap(activity, activity.getString(R.string.charge_point_start_charge))
        idle()

        val screen = current(activity) as RechargePointFragment
        assertTrue(backend.requests().any { it.path.endsWith("chargepoint-microservice/v2/stations/EVSE-100-1/chargepoints") })
        assertTrue(screen.binding.stationNameView.text.toString().contains("Lisboa"))
        // The member's balance as home loaded it: 120 points earned, 50 spent.
        val balance = screen.binding.totalView.text.toString()
        assertTrue(balance, balance.matches(Regex("\\(70([.,]00)? Points\\)")))
        // The charger asked for draws its one plug, with its price.
        val plugs = screen.binding.plugsList
        idleUntil { plugs.measure(0, 0); plugs.layout(0, 0, 1000, 1000); plugs.childCount > 0 }
        val rows = shownTexts(plugs)
        assertEquals(rows.toString(), 1, rows.count { it.matches(Regex("0[.,]45 kWh/EUR")) })
    }

    /** The operator's vouchers row opens their sheet; the voucher confirmed there goes with the charge's start. */
    @Test
    fun aChargeStartsWithTheOperatorsVoucherPickedInItsSheet() {
        backend.approvePayments(true)
        val activity = signIn().get()
        standAtTheChargePoint()
        tap(activity, "Mapa")
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")
        tap(activity, activity.getString(R.string.charge_point_start_charge))
        val point = current(activity) as RechargePointFragment
        val plugs = point.binding.plugsList
        idleUntil { plugs.measure(0, 0); plugs.layout(0, 0, 1000, 1000); plugs.findViewHolderForAdapterPosition(0) != null }
        plugs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { activity.requireViewById<View>(R.id.llVouchers).isShown }
        activity.requireViewById<View>(R.id.llVouchers).performClick()
        idle()
        val vouchers = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(vouchers, "5 EUR em carga")
        tap(vouchers, activity.getString(R.string.confirm_text))
        tap(activity, activity.getString(R.string.btn_continue))
        tap((point.childFragmentManager.findFragmentByTag("detenercarga") as DialogFragment).requireDialog().window!!.decorView, activity.getString(R.string.btn_continue))
        idleUntil { backend.lastRequest("transaction/charge/start") != null }

        val start = backend.lastRequest("transaction/charge/start")!!.body
        assertTrue(start, start.contains("\"voucher\":{\"id\":\"V-05\"}"))
    }

    /** The phone turned while the balance check is open: the app goes on, on the charge point screen, the check closed (the start button asks it again). */
    @Test
    fun aTurnOfThePhoneWithTheBalanceCheckOpenKeepsTheChargePointScreen() {
        val controller = signIn()
        val activity = controller.get()
        standAtTheChargePoint()
        tap(activity, "Mapa")
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")
        tap(activity, activity.getString(R.string.charge_point_start_charge))
        val plugs = (current(activity) as RechargePointFragment).binding.plugsList
        idleUntil { plugs.measure(0, 0); plugs.layout(0, 0, 1000, 1000); plugs.findViewHolderForAdapterPosition(0) != null }
        plugs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        tap(activity, activity.getString(R.string.btn_continue))
        assertTrue(current(activity).childFragmentManager.findFragmentByTag("detenercarga") != null)

        controller.configurationChange(android.content.res.Configuration(activity.resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE })
        idle()

        val turned = controller.get()
        val point = current(turned)
        assertTrue(point is RechargePointFragment)
        assertTrue(point.childFragmentManager.findFragmentByTag("detenercarga") == null)
    }
}
