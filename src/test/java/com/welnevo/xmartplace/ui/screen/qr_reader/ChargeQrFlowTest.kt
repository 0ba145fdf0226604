package com.welnevo.xmartplace.ui.screen.qr_reader

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.widget.EditText
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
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

/** A charger's QR from the app's start: the charge point screen's scan link, the fast-charge notice, then the reader. */
@RunWith(RobolectricTestRunner::class)
class ChargeQrFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        val app = RuntimeEnvironment.getApplication()
        // The detail offers the charge only to a located user; the reader needs the camera.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theChargePointScreensScanLinkLeadsThroughTheNoticeToTheReader() {
        openTheReader()
    }

    @Test
    fun aChargersTypedCodeOpensItsChargePoint() {
        val activity = openTheReader()
        activity.requireViewById<EditText>(R.id.serialNumberInput).setText("EVSE-200-1")
        tap(activity, activity.getString(R.string.dispatch_register_t2))

        assertEquals(R.id.fichaPuntoFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).contains("Carga Porto"))
        assertTrue(backend.requests().any { it.path.endsWith("v2/stations/EVSE-200-1/chargepoints") })
    }

    private fun openTheReader(): MActivity {
        val activity = signIn().get()
        tap(activity, activity.getString(R.string.navigation_bar__map))
        repeat(3) { idle() }
        tapText(activity.requireViewById(R.id.rvEstaciones), "Carga Lisboa")
        tap(activity, activity.getString(R.string.charge_point_start_charge))

        tap(activity, activity.getString(R.string.pairing_advice__scan_button))
        assertEquals(R.id.electricChargeQRAlertFragment, destination(activity))
        tap(activity, activity.getString(R.string.accept))

        assertEquals(R.id.electricChargeQRReaderFragment, destination(activity))
        return activity
    }
}
