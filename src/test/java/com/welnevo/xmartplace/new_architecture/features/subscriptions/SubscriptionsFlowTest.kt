package com.welnevo.xmartplace.new_architecture.features.subscriptions

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.startBackend
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorActivity
import com.welnevo.xmartplace.ui.screen.flatten
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.signIn
import com.welnevo.xmartplace.ui.screen.roots
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub

/** The profile's subscriptions item, from the app's start: the car wash and e-mobility subscriptions are listed (the first commit's cards under its title items), none contracted. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = startBackend()
    }

    @After
    fun stop() = backend.stop()

    private fun texts(activity: MActivity) = roots(activity.window.decorView)
        .flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun waitFor(activity: MActivity, text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (text !in texts(activity) && System.currentTimeMillis() < deadline) { idle(); roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() } }
        assertTrue("$text not in ${texts(activity)}", text in texts(activity))
    }

    /** A finger's swipe up the screen, as a user scrolls a column, until [text] lies inside the window (a list's row drawn only once scrolled to). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun scrollTo(activity: MActivity, text: String) {
        repeat(10) {
            val roots = roots(activity.window.decorView)
            roots.forEach { it.measureAndLayoutForTest() }
            val found = roots.firstNotNullOfOrNull { r ->
                flatten(r.semanticsOwner.unmergedRootSemanticsNode)
                    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { r to it }
            }
            val bounds = found?.second?.boundsInRoot
            if (bounds != null && bounds.height > 0 && bounds.bottom <= found.first.view.height) return
            val view = (found?.first ?: roots.maxBy { it.view.height }).view
            val x = view.width / 2f
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height * 0.8f, 0))
            for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16L, MotionEvent.ACTION_MOVE, x, view.height * (0.8f - 0.05f * i), 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 176L, MotionEvent.ACTION_UP, x, view.height * 0.3f, 0))
            idle()
        }
    }

    /**
     * A listed subscription opens its detail; its "Contratar" (below the fold: the user scrolls; its label drawn inside it) opens the payment, which
     * contracts it with the user's favourite card; the finish screen shows, back on the list it is active, and its detail's
     * cancel link asks for the confirmation, whose button cancels it at the backend and shows the cancellation.
     */
    /** Signed in (as [email], or the default user): the profile's subscriptions, the listed plan's detail, scrolled down to its "Contratar". */
    private fun openThePlan(email: String? = null): MActivity {
        val activity = signIn(email).get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemSubscriptions).performClick()
        waitFor(activity, "Plano Carga 30")
        tap(activity, "Plano Carga 30")
        waitFor(activity, "Contratar")
        scrollTo(activity, "Contratar")
        return activity
    }

    @Test
    fun aSubscriptionIsContractedFinishedAndCancelled() {
        val activity = openThePlan()
        // The button's body (app.button.ButtonBody) draws its label inside the button: the focusable layout that holds it.
        val label = roots(activity.window.decorView).flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Contratar" } }
        var button = label.parent
        while (button != null && button.config.getOrNull(SemanticsProperties.Focused) == null) button = button.parent
        val inside = button!!.boundsInRoot
        val drawn = label.boundsInRoot
        assertTrue("$drawn outside $inside", drawn.height > 0 && inside.contains(drawn.topLeft) && inside.contains(drawn.bottomRight.copy(x = drawn.right - 1, y = drawn.bottom - 1)))
        tap(activity, "Contratar")
        waitFor(activity, activity.getString(R.string.btn_continue))
        backend.approvePayments(true)
        tap(activity, activity.getString(R.string.btn_continue))
        waitFor(activity, activity.getString(R.string.subscriptions_finish_title))
        assertTrue(backend.requests().any { it.method == "POST" && it.path.endsWith("subscriptions-microservice/v1/subscriptions") && it.body.orEmpty().contains("\"bank_card_token\":\"tok-card-1\"") && it.body.orEmpty().contains("\"shop_offer_id\":\"SUB-1\"") })

        tap(activity, activity.getString(R.string.subscriptions_finish_button))
        waitFor(activity, activity.getString(R.string.subscriptions__active))
        tap(activity, "Plano Carga 30")
        waitFor(activity, activity.getString(R.string.subscription_cancel_subscription))
        scrollTo(activity, activity.getString(R.string.subscription_cancel_subscription))
        tap(activity, activity.getString(R.string.subscription_cancel_subscription))
        waitFor(activity, activity.getString(R.string.subscriptions_are_you_sure))
        tap(activity, activity.getString(R.string.subscriptions_cancel))
        waitFor(activity, activity.getString(R.string.subscriptions_cancel_confirm_title))
        assertTrue(backend.requests().any { it.method == "DELETE" && it.path.endsWith("subscriptions-microservice/v1/subscriptions/SUB-1") && it.body.orEmpty().contains("\"plan_id\":301") })
        assertTrue(texts(activity).contains("Plano Carga 30"))
    }

    /** Paid with a card the bank refuses: after "Continuar" the refusal ends the wait, and its error shows. */
    @Test
    fun aPaymentTheBankRefusesShowsItsError() {
        val activity = openThePlan()
        tap(activity, "Contratar")
        waitFor(activity, activity.getString(R.string.btn_continue))
        tap(activity, activity.getString(R.string.btn_continue))
        repeat(2) { idle() }
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
        assertTrue(started.toString(), started.any { it.intent.component?.className == InformationErrorActivity::class.java.name })
    }

    /** Lia, a club member with no payment method: "Contratar" asks her for a card, whose button opens the add-method screen. */
    @Test
    fun aMemberWithNoCardIsAskedToAddOne() {
        val activity = openThePlan("lia@example.test")
        tap(activity, "Contratar")
        waitFor(activity, activity.getString(R.string.subscriptions_pay_add_card_title))
        tap(activity, activity.getString(R.string.subscriptions_pay_add_card_button))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.paymentMethodsAddMethodFragment, host.navController.currentDestination?.id)
    }

    /** Nuno already holds the active "Plano Carga 30": another charging plan's "Contratar" offers the switch of plans, and nothing is contracted. */
    @Test
    fun anotherPlanOfTheActiveKindOffersTheSwitch() {
        val activity = signIn("nuno@example.test").get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemSubscriptions).performClick()
        waitFor(activity, "Plano Carga 30")
        scrollTo(activity, "Plano Carga 60")
        tap(activity, "Plano Carga 60")
        waitFor(activity, "Contratar")
        scrollTo(activity, "Contratar")
        tap(activity, "Contratar")
        repeat(2) { idle() }

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet != null && sheet.isShowing)
        val shown = roots(sheet.window!!.decorView).flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(shown.toString(), activity.getString(R.string.switch_plan_status_scheduled_title) in shown)
        assertTrue(backend.requests().none { it.method == "POST" && it.path.endsWith("subscriptions-microservice/v1/subscriptions") })
    }

    @Test
    fun theProfileOpensTheSubscriptionsList() {
        val activity = signIn().get()
        tap(activity, "Perfil")
        activity.requireViewById<View>(R.id.itemSubscriptions).performClick()
        waitFor(activity, "Plano Carga 30")

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.subscriptionsFragment, host.navController.currentDestination?.id)
        assertTrue(backend.requests().any { it.path.endsWith("subscriptions-microservice/v1/subscriptions") && it.query.orEmpty().replace("%2C", ",").contains("category_ids=3,4") })
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Suscripciones de movilidad", "Elige un plan para ver sus detalles", "Lavado Ilimitado", "14.5 € al mes", "Plano Carga 30", "9.99 € al mes")))
        assertTrue(shown.toString(), "Activa" !in shown)
    }
}
