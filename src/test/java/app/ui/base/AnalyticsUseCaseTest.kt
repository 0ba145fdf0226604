/*
 * Covers two analytics paths. FirebaseAnalyticsUseCase sends and normalizes an event only when the
 * stored cookie consent lists more than one accepted cookie. PaymentModeEventTracker hands the
 * event for a chosen payment method to a host through a ScreenEventRouter. The use case reads
 * consent from AppPreferences, so useCase() writes that JSON before building it.
 */
package app.ui.base

import analytics.PaymentModeEventTracker
import app.hilt.ScreenEventRouter
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.payment3.PaymentMethod
import analytics.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.CookiesConditionsData
import com.welnevo.xmartplace.domain_data.TermElement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import writer.AppPreferences

@RunWith(RobolectricTestRunner::class)
class AnalyticsUseCaseTest {

    /**
     * Stores a consent record with the given number of cookies, overwriting any earlier one, and
     * returns a use case built over it.
     */
    private fun useCase(cookies: Int): FirebaseAnalyticsUseCase {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        val data = CookiesConditionsData()
        // Adds the requested number of terms, named c0, c1 and so on.
        repeat(cookies) { data.cookies += TermElement("c$it", "t", "m", null, true, true, 1, 0) }
        // Stored the way the consent screen's action (DialogActionLambda kind 22) stores it.
        AppPreferences.putString("seikooc", AppPreferences.gson.toJson(data))
        return FirebaseAnalyticsUseCase(FirebaseAnalytics.getInstance(app), AnalyticsBundles())
    }

    /** With analytics consent (more than one cookie accepted) the event goes out normalized; with one, nothing is touched. */
    @Test
    fun eventIsSentNormalizedOnlyWithConsent() {
        val sent = EventModel("Navegación", "Clic Botón", "Página Ñ.2")
        // The use case rewrites the passed EventModel in place, so the checks below read back the
        // same object.
        useCase(2).logEvent(sent, ScreenModel(pageName = "GOW/Inicio"))
        assertEquals("navegacion", sent.event)
        assertEquals("clic boton", sent.contentType)
        // Normalizing lowercases the text, strips accents and drops the dot: "Página Ñ.2" becomes
        // "pagina n2".
        assertEquals("pagina n2", sent.itemId)

        val kept = EventModel("Navegación", "Clic Botón", "Página Ñ.2")
        // With a single accepted cookie the event must come out untouched.
        useCase(1).logEvent(kept, ScreenModel())
        assertEquals("Navegación", kept.event)
    }

    /**
     * The handler's name must match the string given to the router in the payment-mode test.
     */
    class CentralButtonHost {
        var received: EventModel? = null
        fun onCentralButtonEventEmitted(tracker: EventTracker) { received = tracker.event }
    }

    /** The payment mode chosen on the central button reaches the host's handler as its analytics event. */
    @Test
    fun paymentModeEventReachesTheScreenHandler() {
        val host = CentralButtonHost()
        val router = ScreenEventRouter(1, host, CentralButtonHost::class.java, "onCentralButtonEventEmitted", "", 0, 24)
        PaymentModeEventTracker(CentralButtonHost::class, PaymentMethod.PellaRia, router).emit()
        // Each emit overwrites received, so the second check sees only the QR event.
        assertEquals("clic boton_pagar en caja", host.received?.itemId)
        PaymentModeEventTracker(CentralButtonHost::class, PaymentMethod.QrPayment, router).emit()
        assertEquals("clic boton_mostar qr", host.received?.itemId)
    }
}
