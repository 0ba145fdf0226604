/*
 * Shows payment choices in a RecyclerView. Each item in the items set maps to a view type, the
 * type picks a view holder, and the holder binds the row and ticks it when the item equals
 * mSelectedItem. Setting items redraws the whole list, while setting mSelectedItem redraws only
 * the old and new rows. Row positions follow the set's iteration order.
 */
package app.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R

class PaymentMethodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegate kind 0 calls notifyDataSetChanged on every assignment, even when the new set equals
     * the old one.
     */
    private val itemsProperty = PaymentSelectionDelegate(0, this, emptySet<ChargeItem>())
    var items: Set<ChargeItem> by itemsProperty

    private val selectedItemProperty = PaymentSelectionDelegate<ChargeItem?>(1, this, null)
    var mSelectedItem: ChargeItem? by selectedItemProperty

    var onItemClick: (ChargeItem) -> Unit = SelectionCallback.NO_OP_ITEM
    var onCardClick: (CreditCardPaymentMethod) -> Unit = SelectionCallback.NO_OP_CARD

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // elementAt walks the set, so each lookup takes time that grows with the set's size. An
        // item that matches no branch throws.
        val element = items.elementAt(position)
        return when {
            element == ExpandableHeaderItem -> 1
            element is CreditCardPaymentMethod -> 0
            element == PaymentActionItem -> 3
            element == PaymentOtherItem -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paymentMethod = items.elementAt(position)
        val viewHolder = holder as PaymentMethodViewHolder
        when {
            paymentMethod == ExpandableHeaderItem -> viewHolder.bind(paymentMethod)
            paymentMethod is CreditCardPaymentMethod -> viewHolder.bind(paymentMethod)
            paymentMethod == PaymentActionItem -> viewHolder.bind(paymentMethod)
            paymentMethod == PaymentOtherItem -> viewHolder.bind(paymentMethod)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Trace: ExpandableHeaderItem has type 1 and gets option mode 0 (balance).
            // PaymentActionItem has type 3 and gets mode 1. PaymentOtherItem has type 2 and gets
            // mode 2.
            0 -> CardPaymentViewHolder(this, inflateView(parent, R.layout.view_payment_method_credit_card))
            1 -> PaymentOptionViewHolder(this, inflateView(parent, R.layout.view_payment_method), 0)
            2 -> PaymentOptionViewHolder(this, inflateView(parent, R.layout.view_payment_method), 2)
            3 -> PaymentOptionViewHolder(this, inflateView(parent, R.layout.view_payment_method), 1)
            else -> throw RuntimeException()
        }

    private fun inflateView(parent: ViewGroup, layoutRes: Int): ViewGroup =
        LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
            .rootView as ViewGroup
}
