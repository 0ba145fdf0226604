package com.welnevo.xmartplace.ui.screen.mediospago

import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.tap
import com.welnevo.xmartplace.ui.screen.viewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/**
 * Profile -> payment methods -> add -> card: the SIBS page shows the backend's card form; once the
 * card's 3-D Secure step is approved the status socket tells the page, and the list loads again.
 */
@RunWith(RobolectricTestRunner::class)
class AddSibsCardFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
        backend.startSocket(8090)
    }

    @After
    fun stop() = backend.stop()

    private fun loads() = backend.requests().count { it.path.contains("pay_method/user/u-1001") }

    @Test
    fun anApprovedCardIsLinkedAndTheListReloads() {
        val activity = signIn().get()
        tap(activity.window.decorView, "Perfil")
        activity.requireViewById<View>(R.id.secondMenuItem).performClick()
        idle()
        tap(activity, activity.getString(R.string.addNewPayMethod))
        assertEquals(R.id.paymentMethodsAddMethodFragment, activity.navController.currentDestination?.id)

        activity.requireViewById<View>(R.id.layoutCreditCard).performClick()
        idle()
        assertEquals(R.id.addSibsCardWebViewFragment, activity.navController.currentDestination?.id)
        val page = shadowOf(activity.requireViewById<WebView>(R.id.webView)).lastLoadData
        val form = String(Base64.decode(page.data, Base64.DEFAULT))
        assertTrue(form, form.contains("name=\"pan\""))

        // The user types the card into the page's form and 3-D Secure approves it.
        backend.approvePayments(true)
        val loadsBefore = loads()
        val action = Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1]
        val answer = (URL("$action?pan=5500000000000004").openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, answer.responseCode)
        repeat(10) { if (activity.navController.currentDestination?.id != R.id.paymentMethodsFragment) idle() }
        idle()
        assertEquals(R.id.paymentMethodsFragment, activity.navController.currentDestination?.id)
        // Back on the list, which loads the payment methods again once the card is linked.
        assertTrue(loads() > loadsBefore)
        // The new card is listed under its brand and last digits.
        val cards = viewTexts(activity.requireViewById(R.id.tarjetas))
        assertTrue(cards.toString(), "Mastercard 0004" in cards)
    }
}
