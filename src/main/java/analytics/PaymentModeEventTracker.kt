/*
 * Builds a navigation event whose label appends the chosen payment method's text, so QrPayment
 * gives the label clic boton_mostar qr.
 */
package analytics

import app.hilt.ScreenEventRouter
import app.payment3.PaymentMethod
import com.welnevo.xmartplace.api.models.analytic.EventModel
import kotlin.reflect.KClass

class PaymentModeEventTracker(
    scenario: KClass<*>,
    private val paymentMode: PaymentMethod,
    onEventEmitted: ScreenEventRouter
) : EventTracker(scenario,onEventEmitted) {

    override val event: EventModel
        get() {
            // This when has no else branch, so a new PaymentMethod value needs its own case here.
            val paymentModeText = when (paymentMode) {
                PaymentMethod.QrPayment -> "mostar qr"
                PaymentMethod.PellaRia -> "pagar en caja"
            }
            return EventModel("navigation","clic icono","clic boton_$paymentModeText")
        }
}
