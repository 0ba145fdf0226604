/*
 * Binds a credit-card row: the item must be a CreditCardPaymentMethod or the cast throws. Its card
 * and an enable switch go into the card view, and taps anywhere on the row reach the adapter.
 */
package app.payment

import android.view.ViewGroup
import app.telemetry.SwitchCallback

class CardPaymentViewHolder(
    adapter: PaymentMethodAdapter,
    view: ViewGroup
) : PaymentMethodViewHolder(adapter, view) {

    override fun bindContent(paymentMethod: ChargeItem) {
        val binding = com.welnevo.xmartplace.databinding.ViewPaymentMethodCreditCardBinding.bind(itemView)
        val creditCardPaymentMethod = paymentMethod as CreditCardPaymentMethod
        binding.cardBankView.setCard(creditCardPaymentMethod.payMethod)
        binding.cardBankView.showEnableButton(itemView.context, SwitchCallback(15, adapter, creditCardPaymentMethod))
        setClickListeners(creditCardPaymentMethod, binding.root)
    }
}
