package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.voucher.view.VoucherItemView

/**
 * One row of the voucher list (layout item_voucher): [e] the row's root, [f] its voucher card.
 */
class ItemVoucherBinding(@JvmField val e: ConstraintLayout, @JvmField val f: VoucherItemView) {
    companion object {
        @JvmStatic
        fun g(view: View) = ItemVoucherBinding(view as ConstraintLayout, view.requireViewById<VoucherItemView>(R.id.voucherItem))
    }
}
