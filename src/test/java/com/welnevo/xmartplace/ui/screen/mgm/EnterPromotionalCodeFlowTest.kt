/*
 * Drives the profile's promotional-code screen against a stub backend started before each test and
 * stopped after it. Each test signs in, opens the profile's sixth menu item, types a code into the
 * field's text container and taps the send button. It then calls idle() in a loop until the
 * expected field message or destination appears or 20 seconds pass. The stub's answers decide the
 * path: a refused code keeps the user on the screen, and accepted codes lead to the detail screen
 * and then the coupon list, whose contents and back navigation are checked.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichaestacion.shownTexts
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
import android.widget.TextView
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The profile's "promotional code" item, from the app's start: the enter-code screen sends the code. */
@RunWith(RobolectricTestRunner::class)
class EnterPromotionalCodeFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Reads the destination from the nav host fragment's own controller; it is null when nothing
     * is shown yet.
     */
    private fun destination(activity: MActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** A code the backend refuses: it reached the backend and the field shows the backend's reason. */
    @Test
    fun aRefusedCodeShowsTheBackendsReasonUnderTheField() {
        // Set before signing in, so the stub answers the code's POST with this error code and
        // message instead of accepting it.
        backend.refuse("partner-microservice/v1/promocode", "30010", "Code not valid")
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.findViewById<android.view.View>(R.id.sixthMenuItem)!!.performClick()
        idle()
        assertEquals(R.id.enterPromotionalCodeFragment, destination(activity))

        val field = activity.findViewById<GowTextField>(R.id.edtCode)!!
        field.getTextContainer()!!.setText("verano24")
        tap(activity, activity.getString(R.string.enter_promotional_code__button))
        // The loop ends on the message or on the deadline without failing by itself; the asserts
        // below report a timeout.
        val deadline = System.currentTimeMillis() + 20_000
        while (field.message.isNullOrEmpty() && System.currentTimeMillis() < deadline) idle()

        // Matches method, path suffix and body, so a GET to the same path or a request without the
        // typed code would not count.
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("partner-microservice/v1/promocode") && it.body.contains("verano24") })
        // The field shows the backend's message text as it was sent, not a local string.
        assertEquals("Code not valid", field.message)
        assertEquals(R.id.enterPromotionalCodeFragment, destination(activity))
    }

    /** An accepted coupon code opens its detail, whose button leads to the coupons, where the new one is listed. */
    @Test
    fun anAcceptedCouponCodeOpensItsDetailAndThenTheCoupons() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.findViewById<android.view.View>(R.id.sixthMenuItem)!!.performClick()
        idle()
        activity.findViewById<GowTextField>(R.id.edtCode)!!.getTextContainer()!!.setText("bemvindo")
        tap(activity, activity.getString(R.string.enter_promotional_code__button))
        val deadline = System.currentTimeMillis() + 20_000
        while (destination(activity) != R.id.detailPromotionalCodeFragment && System.currentTimeMillis() < deadline) idle()

        assertEquals(R.id.detailPromotionalCodeFragment, destination(activity))
        assertEquals("¡Tienes un cupón nuevo!", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        tap(activity, "Ver mis cupones")
        assertEquals(R.id.voucherListFragment, destination(activity))
        // The code's coupon, scrolled to, is drawn in the list, worth what the code gives.
        activity.requireViewById<View>(R.id.voucherList).scrollBy(0, 10_000)
        // Lets the list bind and draw the rows the scroll brought into view before their texts are
        // read.
        idle()
        val coupons = shownTexts(activity.requireViewById(R.id.voucherList))
        // Either decimal separator is accepted, so the check holds whichever format the amount is
        // drawn in.
        assertTrue(coupons.toString(), "Codigo BEMVINDO" in coupons && coupons.any { it.contains("7.5") || it.contains("7,5") })
        assertTrue(backend.requests().any { it.path.endsWith("voucher-microservice/v1/vouchers") })
        // Back from the coupon list lands on the profile, not on the detail or the enter-code
        // screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.profileFragment, destination(activity))
    }

    /** Back from an accepted code's detail: the enter-code screen is shown again and stays. */
    @Test
    fun backFromTheDetailStaysOnTheEnterCodeScreen() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.findViewById<View>(R.id.sixthMenuItem)!!.performClick()
        idle()
        activity.findViewById<GowTextField>(R.id.edtCode)!!.getTextContainer()!!.setText("bemvindo")
        tap(activity, activity.getString(R.string.enter_promotional_code__button))
        val deadline = System.currentTimeMillis() + 20_000
        while (destination(activity) != R.id.detailPromotionalCodeFragment && System.currentTimeMillis() < deadline) idle()
        // Back from the detail returns to the enter-code screen, unlike back from the coupon list.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.enterPromotionalCodeFragment, destination(activity))
    }

    /** Coupons of a charging code and a partners' code, redeemed after the coupons were seen: each is drawn in its tab. */
    @Test
    fun chargingAndPartnerCouponsAreListedInTheirTabs() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        // Opens the coupon list once before any code is redeemed; back then returns to the profile
        // for the loop.
        activity.findViewById<View>(R.id.twelfthMenuItem)!!.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Each code starts again from the profile's sixth item, so the first pass must end on the
        // profile. The second pass stays on the coupon list for the tab check below.
        for (code in listOf("carga4", "parceiros")) {
            activity.findViewById<View>(R.id.sixthMenuItem)!!.performClick()
            idle()
            activity.findViewById<GowTextField>(R.id.edtCode)!!.getTextContainer()!!.setText(code)
            tap(activity, activity.getString(R.string.enter_promotional_code__button))
            val deadline = System.currentTimeMillis() + 20_000
            while (destination(activity) != R.id.detailPromotionalCodeFragment && System.currentTimeMillis() < deadline) idle()
            tap(activity, "Ver mis cupones")
            activity.requireViewById<View>(R.id.voucherList).scrollBy(0, 10_000)
            idle()
            if (code == "carga4") {
                val mine = shownTexts(activity.requireViewById(R.id.voucherList))
                assertTrue(mine.toString(), "Codigo CARGA4" in mine)
                activity.onBackPressedDispatcher.onBackPressed()
                idle()
            }
        }
        tapText(activity.requireViewById(R.id.tabLayout), activity.getString(R.string.vouchers_tab_third_party))
        val partners = shownTexts(activity.requireViewById(R.id.voucherList))
        // The partners' coupon is drawn in the third-party tab while the charging coupon is not,
        // so each coupon shows only in its own tab.
        assertTrue(partners.toString(), "Codigo PARCEIROS" in partners && "Codigo CARGA4" !in partners)
    }
}
