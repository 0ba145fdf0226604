package com.welnevo.xmartplace.ui.screen.fichaestacion

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.composeTexts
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

/** The refuel screen's payment method picker: its row opens the user's methods, and the one picked pays. */
@RunWith(RobolectricTestRunner::class)
class RefuelPaymentPickerTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() {
        XmartApp.appContext.disconnectSocket(true)
        backend.stop()
    }

    /** Rui's favourite card shows in the picker's row; the row lists his cards, the other one picked shows there and starts the refuel. That one is co-branded and Rui is in Portugal: its banner shows above it, its text opens the card's page and its close removes it. */
    @Test
    fun theRefuelIsPaidWithTheMethodPickedInThePicker() {
        val activity = openRefuelAtTheNearestStation("rui@example.test")
        val picker = activity.requireViewById<View>(R.id.fragmentPellaRiaMethod)
        assertTrue(shownTexts(picker).toString(), "Visa Rui" in shownTexts(picker))
        val banner = activity.getString(R.string.cobrand_banner_text)
        assertTrue(composeTexts(activity).toString(), banner !in composeTexts(activity))

        tapText(picker, "Visa Rui")
        val methods = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shownTexts(methods).toString(), shownTexts(methods).containsAll(listOf("Visa Rui", "Master Rui")))
        tapText(methods, "Master Rui")
        assertTrue(shownTexts(picker).toString(), "Master Rui" in shownTexts(picker))
        assertTrue(composeTexts(activity).toString(), banner in composeTexts(activity))
        tap(activity, banner)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Uri.parse(activity.getString(R.string.urlCobrand)), chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data)
        tap(activity, activity.getString(R.string.cobrand_banner_close))
        assertTrue(composeTexts(activity).toString(), banner !in composeTexts(activity))

        tapText(activity.requireViewById(R.id.vpPumpSections), "1")
        tapText(activity.requireViewById(R.id.rvNozzles), "Gasoleo")
        activity.requireViewById<View>(R.id.btnAmount4).performClick()
        idle()
        tap(activity.requireViewById<View>(R.id.payButtonComposeView), activity.getString(R.string.label_pay))

        val start = backend.lastRequest("refuel/start").body
        assertTrue(start, start.contains("\"token\":\"tok-card-5\""))
    }

    /** Duarte's Spanish card is disabled in the picker (its rows split by the picker's divider); its enable button opens the add-method screen. */
    @Test
    fun aDisabledCardsEnableButtonOpensTheAddMethodScreen() {
        val activity = openRefuelAtTheNearestStation("duarte@example.test")
        tapText(activity.requireViewById(R.id.fragmentPellaRiaMethod), "Visa Duarte")
        val methods = ShadowDialog.getLatestDialog().window!!.decorView
        val divider = methods.findViewById<RecyclerView>(R.id.methodsRv)!!.getItemDecorationAt(0) as DividerItemDecoration
        assertEquals(R.drawable.divider_payment_methods, shadowOf(divider.drawable).createdFromResId)

        tapText(methods, activity.getString(R.string.payment_method_enable))
        assertEquals(R.id.paymentMethodsAddMethodFragment, destination(activity))
        val shown = shownTexts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.add), activity.getString(R.string.payment_option_credit_card))))
    }
}
