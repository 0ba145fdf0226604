package app.voucher.nav

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.layoutInflater
import com.welnevo.xmartplace.R
import app.ui.binding.ItemVoucherBinding as a2_2

/** [RecyclerView.ViewHolder] do cartão de voucher; guarda o adaptador para tratar o clique. */
class VoucherItemViewHolder(
    val adapter: VoucherListAdapter,
    itemView: ViewGroup
) : RecyclerView.ViewHolder(
    a2_2.g(
        layoutInflater(itemView.context)
            .inflate(R.layout.item_voucher, itemView, false)
    ).e as ConstraintLayout
)
