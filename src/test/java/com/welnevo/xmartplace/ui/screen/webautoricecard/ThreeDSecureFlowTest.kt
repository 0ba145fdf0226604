package com.welnevo.xmartplace.ui.screen.webautoricecard

import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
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

    /** On the refuel screen: pump 1, its diesel, 20 EUR, paid with Tiago's card; the card authorisation page opens. */
    private fun payAndOpenTheAuthorisation(): MActivity {
        val activity = openRefuelAtTheNearestStation("tiago@example.test")
        tapText(activity.requireViewById(R.id.vpPumpSections), "1")
        tapText(activity.requireViewById(R.id.rvNozzles), "Gasoleo")
        activity.requireViewById<View>(R.id.btnAmount4).performClick()
        idle()
        tap(activity.requireViewById<View>(R.id.payButtonComposeView), activity.getString(R.string.label_pay))
        assertEquals(R.id.webAutoriceCardFragment, destination(activity))
        return activity
    }

    /** The WebView's part: it fetches the bank's page, which redirects it to the return address; returns that address. */
    private fun followTheBanksPage(web: WebView): String {
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        shadowOf(web).webViewClient.onPageStarted(web, page.getHeaderField("Location"), null)
        return page.getHeaderField("Location")
    }

    /**
     * Tiago pays a refuel with his card that asks for 3-D Secure: the authorisation page opens, the
     * bank (no test approval) refuses and sends the page back to the app's return address, and the
     * refuel screen shows the payment error.
     */
    @Test
    fun aRefusedThreeDSecureShowsThePaymentError() {
        val activity = payAndOpenTheAuthorisation()
        followTheBanksPage(activity.requireViewById(R.id.webView))
        repeat(3) { idle() }

        assertEquals(R.id.refuel, destination(activity))
        val error = shownTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(error.toString(), activity.getString(R.string.payment_method_no_selected) in error)
    }

    /** The bank approves (the test's approval): the app sends the bank's answer on and the refuel goes on to the pump. */
    @Test
    fun anApprovedThreeDSecureGoesOnToThePump() {
        backend.approvePayments(true)
        val activity = payAndOpenTheAuthorisation()
        val back = followTheBanksPage(activity.requireViewById(R.id.webView))
        repeat(3) { idle() }

        val transaction = Uri.parse(back).getQueryParameter("transaction")!!
        val validated = backend.lastRequest("transaction/validate").body
        assertTrue(validated, validated.contains("\"return_mac\":\"$transaction\""))
        assertEquals(R.id.repostajeVehiculoFragment, destination(activity))
    }
}
