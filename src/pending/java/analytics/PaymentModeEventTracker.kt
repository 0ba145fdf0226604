package analytics

import app.hilt.ScreenEventRouter
import app.payment3.PaymentMethod
import com.welnevo.xmartplace.api.models.analytic.EventModel
import kotlin.jvm.internal.e_2

class PaymentModeEventTracker(
    scenario: e_2,
    private val paymentMode: PaymentMethod,
    onEventEmitted: ScreenEventRouter
) : EventTracker(scenario,onEventEmitted) {

    override val event: EventModel
        get() {
            val paymentModeText = when (paymentMode) {
                PaymentMethod.QR -> "mostar qr"
                PaymentMethod.AT_REGISTER -> "pagar en caja"
            }
            return EventModel("navigation","clic icono","clic boton_$paymentModeText")
        }
}
