package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.voucher.view.VoucherItemView

/**
 * One row of the voucher list (layout item_voucher): [root] the row's root, [voucherItem] its voucher card.
 */
class ItemVoucherBinding(@JvmField val root: ConstraintLayout, @JvmField val voucherItem: VoucherItemView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ItemVoucherBinding(view as ConstraintLayout, view.requireViewById<VoucherItemView>(R.id.voucherItem))
    }
}
