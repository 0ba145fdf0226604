/*
 * Shows the voucher screen's list of section headers and voucher cards through a ListAdapter,
 * diffed by VoucherDiffCallback with kind 0. getItemViewType maps each item to view type 0 or 1,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it by the same type.
 * Card clicks go to a ClickDispatcher holding this adapter and the item.
 */
package app.voucher.nav

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.card.options.ClickDispatcher
import app.dialog.layoutInflater
import com.welnevo.xmartplace.R
import app.voucher.VoucherListItem
import app.voucher.VoucherListData
import app.voucher.VoucherListHeader
import com.welnevo.xmartplace.ui.screen.voucher.view.VoucherItemView
import app.ui.binding.ItemVoucherBinding

/** Adaptador da lista de vouchers: cabeçalhos de secção (tipo 0) e cartões de voucher (tipo 1). */
class VoucherListAdapter(val onVoucherClicked: (String) -> Unit) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else, so VoucherListHeader and VoucherListData must cover every
     * VoucherListItem; any other list element fails the cast.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position) as VoucherListItem) {
        is VoucherListHeader -> 0
        is VoucherListData -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            val view = layoutInflater(parent.context).inflate(R.layout.item_voucher_header, parent, false) as TextView
            VoucherHolder(view)
        }
        else -> VoucherItemViewHolder(this, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val headerHolder = holder as VoucherHolder
                val item = getItem(position) as VoucherListHeader
                val textView = headerHolder.itemView as TextView
                textView.text = textView.context.getString(item.titleRes)
            }
            1 -> {
                val itemHolder = holder as VoucherItemViewHolder
                val item = getItem(position) as VoucherListData
                val voucherData = item.voucher
                // The card view is bound again on every bind and a new click listener replaces the
                // previous one, so a recycled holder's listener points at the current item.
                val card = ItemVoucherBinding.bind(itemHolder.itemView).voucherItem as VoucherItemView
                card.setVoucher(voucherData)
                card.setOnClickListener(ClickDispatcher(10, itemHolder.adapter, item))
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = VoucherDiffCallback(0)
    }
}
