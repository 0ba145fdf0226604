/*
 * Binds the payment rows that are not cards, using the type the adapter passes in: 0 is the
 * balance header, 1 is the add-card action, and any other value is the other-payment row.
 */
package app.payment

import android.view.ViewGroup
import app.dialog.hideView
import app.dialog.showView
import app.state.IncludedBinding
import com.welnevo.xmartplace.R

class PaymentOptionViewHolder(
    adapter: PaymentMethodAdapter,
    view: ViewGroup,
    val type: Int
) : PaymentMethodViewHolder(adapter, view) {

    /**
     * Each branch casts to the item class its type expects, so binding an item of another class
     * throws ClassCastException.
     */
    override fun bindContent(paymentMethod: ChargeItem) {
        when (type) {
            0 -> {
                val binding = IncludedBinding.bind(itemView)
                val expandablePaymentMethod = paymentMethod as ExpandableHeaderItem
                binding.ivIcon.setImageResource(R.drawable.selector_saldo_xp)
                binding.tvTitle.text = itemView.context.getString(R.string.title_payment_option_balance)
                binding.tvDescription.text = itemView.context.getString(R.string.desc_payment_option_balance)
                // Only the balance row sets the icon and description and hides the arrow. The
                // other branches leave those views as the layout defines them.
                showView(binding.tvDescription)
                hideView(binding.ivArrowDown)
                setClickListeners(expandablePaymentMethod, binding.root)
            }
            1 -> {
                val binding = IncludedBinding.bind(itemView)
                val actionPaymentMethod = paymentMethod as PaymentActionItem
                binding.tvTitle.text = itemView.context.getString(R.string.title_add_credit_card)
                setClickListeners(actionPaymentMethod, binding.root)
            }
            else -> {
                val binding = IncludedBinding.bind(itemView)
                val otherPaymentMethod = paymentMethod as PaymentOtherItem
                binding.tvTitle.text = itemView.context.getString(R.string.title_payment_other)
                setClickListeners(otherPaymentMethod, binding.root)
            }
        }
    }
}
