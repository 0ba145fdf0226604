/*
 * Renders one voucher card from VoucherData: an expiry line or an expiry alert, a pending amount
 * with a progress bar for vouchers that are not FIXED, and a header icon. setVoucher sets only
 * some views in each branch. When it runs again on the same view, the views a branch leaves alone
 * keep their earlier state.
 */
package com.welnevo.xmartplace.ui.customs_views.cardbank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.VoucherItemBinding
import com.bumptech.glide.Glide
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.domain_data.VoucherImageType
import com.welnevo.xmartplace.domain_data.checkImageType
import app.dialog.buildStyledText
import app.dialog.hideView
import app.dialog.showView
import validation.Validators

class VoucherRechargeViewItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: VoucherItemBinding

    init {
        // Inflated with attachToParent true, so the item layout becomes a child of this
        // LinearLayout.
        binding = VoucherItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setVoucher(voucherData: VoucherData) {
        binding.title.text = voucherData.title
        // A date with no close expiry shows the valid-until text. A close expiry shows the alert,
        // with days left only when a date exists. A blank date without close expiry changes
        // neither view.
        if (!voucherData.date.isNullOrBlank() && !voucherData.expirationClose) {
            binding.tvValidDate.showView()
            binding.cvAlertExpiration.hideView()
            binding.tvValidDate.text = String.format(context.getString(R.string.voucher_valid_until), voucherData.date)
        } else if(voucherData.expirationClose) {
            binding.cvAlertExpiration.showView()
            binding.tvValidDate.hideView()
            voucherData.date?.let {
                binding.titleExpiryText.text = context.getString(R.string.expiring_in, Validators.daysFromDate(it))
            }
        }

        // FIXED vouchers hide the amount text, pending row and progress bar; every other type
        // shows all three before the pending check below.
        binding.tvAmountLeft.visibility = if (voucherData.type != VoucherType.FIXED) View.VISIBLE else View.GONE
        binding.llPendingCharge.visibility = if (voucherData.type != VoucherType.FIXED) View.VISIBLE else View.GONE;
        binding.pbAmountLeft.visibility = if (voucherData.type == VoucherType.FIXED) View.GONE else View.VISIBLE;

        // A blank pending value hides the pending row even for non-FIXED types; otherwise the unit
        // is appended, so "12" with isKw true becomes "12" followed by the KWH unit value.
        if (voucherData.pendingValue.isNotBlank()) {
            val pendingStr = voucherData.pendingValue + (if (voucherData.isKw) VoucherUnit.KWH else VoucherUnit.EURO).value
            // The pending amount is highlighted inside the full label
            binding.tvAmountLeft.text = buildStyledText(context,
                context.getString(R.string.recharge_pending) + " " + pendingStr,
                listOf(pendingStr)
            )
            binding.llPendingCharge.showView()
            binding.pbAmountLeft.progress = voucherData.percentValue
        } else {
            binding.llPendingCharge.hideView()
        }

        // The header background is set first; a non-null icon URL then loads an image over it.
        binding.icon.setBackgroundResource(
            voucherData.checkImageType(VoucherImageType.HEADER)
        );

        voucherData.imageUrlIcon?.let { url ->
            try {
                // Only exceptions thrown while starting the Glide request are caught, falling back
                // to the header drawable; failures during the asynchronous load are not caught.
                Glide.with(this).load(url).into(binding.icon)
            } catch (e: Exception) {
                binding.icon.setImageResource(R.drawable.bg_voucher_header)
            }
        }
    }
}
