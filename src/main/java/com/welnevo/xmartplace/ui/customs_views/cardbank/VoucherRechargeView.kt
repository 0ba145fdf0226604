/*
 * Shows how many vouchers are available, plus either an empty slot or the selected voucher's
 * title, by switching between two panels. setCount, bind and clear only forward to the
 * longer-named methods.
 */
package com.welnevo.xmartplace.ui.customs_views.cardbank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.VoucherData
import app.dialog.hideView
import app.dialog.showView
import logging.LoggerHolder

class VoucherRechargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.vouchers_recharge_view, this)
    }

    fun setAvailableVouchers(avail: Int) {
        // The count fills the placeholder of the format string, so 3 shows as 3; requireViewById
        // throws if the id is missing.
        requireViewById<TextView>(R.id.available_vouchers).text = String.format(context.getString(R.string.vouchers_available_select), avail)
    }

    fun showSelectedVoucher(voucherData: VoucherData) {
        LoggerHolder.logger.debug(voucherData.title)
        // Hides the empty panel before showing the selected one; clearSelectedVoucher undoes both
        // steps and blanks the title.
        requireViewById<View>(R.id.clEmptyVoucher).hideView()
        requireViewById<View>(R.id.clSelectedVoucher).showView()
        requireViewById<TextView>(R.id.selected_title).text = voucherData.title
    }

    fun clearSelectedVoucher() {
        requireViewById<View>(R.id.clSelectedVoucher).hideView()
        requireViewById<View>(R.id.clEmptyVoucher).showView()
        requireViewById<TextView>(R.id.selected_title).text = ""
    }

    /** The names the refuel screen calls them by. */
    fun setCount(count: Int) = setAvailableVouchers(count)

    fun bind(voucherData: VoucherData) = showSelectedVoucher(voucherData)

    fun clear() = clearSelectedVoucher()
}
