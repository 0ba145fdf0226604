package com.welnevo.xmartplace.ui.screen.qr_reader

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.fichapunto.openTheMapsChargePoint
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welnevo.xmartplace.ui.screen.idleUntil
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import stubs.backend.BackendStub

/** A charger's QR from the app's start: the charge point screen's scan link, the fast-charge notice, then the reader. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraService::class, CameraFrames::class])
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

    /** The notice's back arrow goes back to the charge point, not on to the reader. */
    @Test
    fun theNoticesBackArrowGoesBackToTheChargePoint() {
        val activity = signIn().get()
        openTheMapsChargePoint(activity)
        tap(activity, activity.getString(R.string.pairing_advice__scan_button))
        activity.requireViewById<android.view.View>(R.id.nav_host_fragment).requireViewById<android.view.View>(R.id.btnActionBack).performClick()
        idle()

        assertEquals(R.id.fichaPuntoFragment, destination(activity))
    }

    @Test
    fun aChargersTypedCodeOpensItsChargePoint() {
        val activity = openTheReader("Carga Porto", 41.1410, -8.6110)
        activity.requireViewById<EditText>(R.id.serialNumberInput).setText("EVSE-200-1")
        tap(activity, activity.getString(R.string.dispatch_register_t2))

        assertEquals(R.id.fichaPuntoFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).contains("Carga Porto"))
        assertTrue(backend.requests().any { it.path.endsWith("v2/stations/EVSE-200-1/chargepoints") })
    }

    /** Standing at Porto's point, Lisboa's charger code typed in the reader opens Lisboa's point, not the one at hand. */
    @Test
    fun anotherPointsTypedCodeOpensThatPoint() {
        val activity = openTheReader("Carga Porto", 41.1410, -8.6110)
        activity.requireViewById<EditText>(R.id.serialNumberInput).setText("EVSE-100-1")
        tap(activity, activity.getString(R.string.dispatch_register_t2))
        repeat(3) { idle() }

        assertEquals(R.id.fichaPuntoFragment, destination(activity))
        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), "Carga Lisboa" in shown && "Carga Porto" !in shown)
    }

    /** Standing at Lisboa's point, two chargers near, Porto's charger code typed in the reader opens Porto's point, not a near charger. */
    @Test
    fun anotherPointsTypedCodeOpensThatPointWhereTwoChargersAreNear() {
        val activity = openTheReader()
        activity.requireViewById<EditText>(R.id.serialNumberInput).setText("EVSE-200-1")
        tap(activity, activity.getString(R.string.dispatch_register_t2))
        repeat(3) { idle() }

        val shown = shownTexts(activity.requireViewById(R.id.nav_host_fragment))
        assertTrue(shown.toString(), "Carga Porto" in shown && "Carga Lisboa" !in shown)
    }

    /** The camera (the device's part) hands the analyzer that the reader installed a frame with a charger's QR code: it takes the typed code's path. */
    @Test
    fun aScannedChargersCodeOpensItsChargePoint() {
        CameraFrames.installed = null
        val activity = openTheReader("Carga Porto", 41.1410, -8.6110)
        idleUntil { CameraFrames.installed != null }
        val (executor, analyzer) = CameraFrames.installed!!
        executor.execute { analyzer.analyze(frame("EVSE-200-1")) }
        idleUntil { destination(activity) == R.id.fichaPuntoFragment }

        assertEquals(R.id.fichaPuntoFragment, destination(activity))
        assertTrue(shownTexts(activity.requireViewById(R.id.nav_host_fragment)).contains("Carga Porto"))
        assertTrue(backend.requests().any { it.path.endsWith("v2/stations/EVSE-200-1/chargepoints") })
    }

    /** A 240 px square camera frame whose luminance plane holds [code]'s QR code. */
    private fun frame(code: String): ImageProxy {
        val size = 240
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
        val luma = ByteArray(size * size) { if (matrix[it % size, it / size]) 0 else -1 }
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            when (m.name) { "getBuffer" -> ByteBuffer.wrap(luma); "getRowStride" -> size; "getPixelStride" -> 1; else -> null }
        } as ImageProxy.PlaneProxy
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getPlanes" -> arrayOf(plane); "getWidth", "getHeight" -> size; else -> null }
        } as ImageProxy
    }

    /** The reader, from the charge point [point] where the user stands (at [latitude], [longitude]: the charge is offered only there). */
    private fun openTheReader(point: String = "Carga Lisboa", latitude: Double = 38.7610, longitude: Double = -9.1410): MActivity {
        val activity = signIn().get()
        openTheMapsChargePoint(activity, point, latitude, longitude)

        tap(activity, activity.getString(R.string.pairing_advice__scan_button))
        assertEquals(R.id.electricChargeQRAlertFragment, destination(activity))
        tap(activity, activity.getString(R.string.accept))

        assertEquals(R.id.electricChargeQRReaderFragment, destination(activity))
        return activity
    }
}


/**
 * The phone's camera service, which CameraX's camera-pipe can't reach under Robolectric: the
 * camera provider that the reader asks for comes at once, with no camera to bind (the reader logs
 * that, as on a phone without one).
 */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class CameraService {
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
        val impl = Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl").getDeclaredConstructor().newInstance()
        val provider = ProcessCameraProvider::class.java.getDeclaredConstructor(impl.javaClass).apply { isAccessible = true }.newInstance(impl)
        return CallbackToFutureAdapter.getFuture { it.set(provider) }
    }
}

/** The analyzer and executor that the app installs on its image analysis, as the camera would feed them. */
@Implements(ImageAnalysis::class)
class CameraFrames {
    @RealObject
    lateinit var real: ImageAnalysis

    @Implementation
    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        installed = executor to analyzer
        reflector(Analysis::class.java, real).setAnalyzer(executor, analyzer)
    }

    @ForType(ImageAnalysis::class)
    interface Analysis {
        @Direct
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer)
    }

    companion object {
        var installed: Pair<Executor, ImageAnalysis.Analyzer>? = null
    }
}
