/*
 * Shows vouchers as rows with a check box and keeps one selected position, which a row tap
 * replaces before redrawing and passing the voucher to both handlers.
 */
package app.recharge.args

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.layoutInflater
import app.dialog2.VoucherSelectionHandler
import app.logs.CardDialogComposeBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.ui.customs_views.cardbank.VoucherRechargeViewItem

/**
 * An initial selectedPosition outside the item range, such as -1, leaves every box unchecked until
 * a row is tapped.
 */
class VoucherAdapter(
    private val items: ArrayList<VoucherData>,
    private var selectedPosition: Int,
    private val clickButtonListener: VoucherSelectionHandler,
    private val isSelected: VoucherSelectionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as VoucherViewHolder).run {
            itemView.setOnClickListener {
                // The stored position is the one captured at bind time, and notifyDataSetChanged
                // rebinds every row so only the tapped one shows checked.
                selectedPosition = position
                notifyDataSetChanged()
                // The handlers run after the new selection is stored, so they observe the updated
                // state: the row's voucher is the one picked, and its check is reported.
                clickButtonListener(item)
                isSelected(item)
            }
            // The check state is recomputed on each bind, so recycled views never keep a stale
            // tick.
            CardDialogComposeBinding.bind(itemView).let {
                (it.voucherItem as VoucherRechargeViewItem).setVoucher(item)
                (it.checkBox as CheckBox).setChecked(selectedPosition == position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = context.layoutInflater
        // voucher item layout
        val binding = CardDialogComposeBinding.bind(inflater.inflate(R.layout.item_voucher_select, parent, false))
        return VoucherViewHolder(binding.root as LinearLayout)
    }
}
