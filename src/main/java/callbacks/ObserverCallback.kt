package callbacks

import app.payment.methods.PaymentMethodsFragment2

/**
 * The payment method picker hosts' observer of their screen's pending payment (kinds 17, refuel,
 * and 19, charge point): while a payment is pending the picker drops the model's states, so the
 * shown method stays the one being paid with.
 */
class ObserverCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            17, 19 -> (target as PaymentMethodsFragment2).hasPendingSelection = p1 == true
        }
    }
}
