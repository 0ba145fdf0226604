package com.welnevo.xmartplace.ui.screen.webautoricecard

import android.view.View
import android.webkit.WebView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.fichaestacion.destination
import com.welnevo.xmartplace.ui.screen.fichaestacion.openRefuelAtTheNearestStation
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
import com.welnevo.xmartplace.ui.screen.fichaestacion.tapText
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/** A card payment that asks for 3-D Secure: the refuel's card authorisation page and its outcome. */
@RunWith(RobolectricTestRunner::class)
class ThreeDSecureFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
    }

    @After
    fun stop() {
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /**
     * Tiago pays a refuel with his card that asks for 3-D Secure: the authorisation page opens, the
     * bank (no test approval) refuses and sends the page back to the app's return address, and the
     * refuel screen shows the payment error.
     */
    @Test
    fun aRefusedThreeDSecureShowsThePaymentError() {
        val activity = openRefuelAtTheNearestStation("tiago@example.test")
        tapText(activity.requireViewById(R.id.vpPumpSections), "1")
        tapText(activity.requireViewById(R.id.rvNozzles), "Gasoleo")
        activity.requireViewById<View>(R.id.btnAmount4).performClick()
        idle()
        tap(activity.requireViewById<View>(R.id.payButtonComposeView), activity.getString(R.string.label_pay))

        assertEquals(R.id.webAutoriceCardFragment, destination(activity))
        val web = activity.requireViewById<WebView>(R.id.webView)
        // The WebView's part: it fetches the bank's page, which redirects it to the return address.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        shadowOf(web).webViewClient.onPageStarted(web, page.getHeaderField("Location"), null)
        repeat(3) { idle() }

        assertEquals(R.id.refuel, destination(activity))
        val error = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(error.toString(), activity.getString(R.string.payment_method_no_selected) in error)
    }
}
