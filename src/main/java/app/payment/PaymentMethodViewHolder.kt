/*
 * Base for every payment row: a subclass fills the row in bindContent, then bind ticks the row's
 * checkbox from the adapter's selection.
 */
package app.payment

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.card.options.ClickDispatcher
import com.welnevo.xmartplace.R

abstract class PaymentMethodViewHolder(
    val adapter: PaymentMethodAdapter,
    view: ViewGroup
) : RecyclerView.ViewHolder(view) {

    abstract fun bindContent(paymentMethod: ChargeItem)

    fun bind(paymentMethod: ChargeItem) {
        bindContent(paymentMethod)
        // Throws when the layout has no radioButton. The box takes no touch or focus, so here its
        // state comes only from mSelectedItem.
        itemView.findViewById<CheckBox>(R.id.radioButton)!!.apply {
            isClickable = false
            isFocusable = false
            isChecked = adapter.mSelectedItem == paymentMethod
        }
    }

    fun setClickListeners(paymentMethod: ChargeItem, viewGroup: ViewGroup) {
        // Children stop taking clicks, so a tap anywhere in the row reaches the container's
        // listener.
        viewGroup.children.forEach { it.isClickable = false }
        viewGroup.setOnClickListener(ClickDispatcher(9, adapter, paymentMethod))
    }
}
