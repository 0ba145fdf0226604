package app.voucher.nav

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.layoutInflater
import com.welnevo.xmartplace.R
import app.ui.binding.ItemVoucherBinding

/** [RecyclerView.ViewHolder] do cartão de voucher; guarda o adaptador para tratar o clique. */
class VoucherItemViewHolder(
    val adapter: VoucherListAdapter,
    itemView: ViewGroup
) : RecyclerView.ViewHolder(
    ItemVoucherBinding.bind(
        layoutInflater(itemView.context)
            .inflate(R.layout.item_voucher, itemView, false)
    ).root as ConstraintLayout
)
