/*
 * Default no-op click handlers: invoking one only checks the argument's type, throwing
 * ClassCastException on a mismatch.
 */
package app.payment

class SelectionCallback(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { value as ChargeItem }
            else -> { value as CreditCardPaymentMethod }
        }
    }

    companion object {
        val NO_OP_ITEM = SelectionCallback(0)
        val NO_OP_CARD = SelectionCallback(1)
    }
}
