/*
 * Renders one VoucherData as a card inside a ConstraintLayout. The constructor inflates
 * voucher_item and adds it as the single child. setVoucher then fills the text, loads the header
 * image with Glide and tints the rounded background with the scope colour. It also chooses between
 * the validity date and the expiry alert, and shows the remaining amount and progress. setVoucher
 * can be called again to rebind the same view.
 */
package com.welnevo.xmartplace.ui.screen.voucher.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.VoucherItemBinding
import com.bumptech.glide.Glide
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.domain_data.VoucherImageType
import com.welnevo.xmartplace.domain_data.getScopeImageResource
import com.welnevo.xmartplace.domain_data.imageFor
import validation.Validators
import app.dialog.buildStyledText as buildSpannedText
import app.dialog.toSpanned as cleanText
import app.dialog.hideView
import app.dialog.showView
import androidx.core.content.ContextCompat.getDrawable

class VoucherItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated without attaching, then added by hand, so the binding is bound to
     * that inflated root.
     */
    private val binding: VoucherItemBinding =
        VoucherItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.voucher_item, this, false).also { addView(it) })

    fun setVoucher(voucherData: VoucherData) {
        with(binding) {
            tvTitle.text = voucherData.title
            tvDescription.text = voucherData.description.cleanText()
            // Loads the header image into the card background
            val request = Glide.with(this@VoucherItemView).load(voucherData.imageUrlHeader)
            voucherData.imageFor(VoucherImageType.HEADER)
            // centerCrop scales the image to fill the view and trims the overflow.
            val configuredRequest = request.centerCrop()
            voucherData.imageFor(VoucherImageType.HEADER)
            configuredRequest.into(transitiveImage)

            // The tinted rounded drawable set below replaces this plain background colour.
            transitiveImage.setBackgroundColor(root.context.getColor(voucherData.getScopeImageResource()))
            val roundedDrawable = getDrawable(context, R.drawable.voucher_item_background)

            roundedDrawable?.setTint(context.getColor(voucherData.getScopeImageResource()))
            transitiveImage.background = roundedDrawable

            // The date shows only when it is non-blank and the voucher is not near expiry. For
            // example, a date of " " shows nothing.
            voucherData.date?.takeIf { !it.isNullOrBlank() }?.apply {
                if (!voucherData.expirationClose) {
                    tvValidDate.showView()
                    tvValidDate.text = String.format(context.getString(R.string.voucher_valid_date), voucherData.date)
                }
            }

            // Near expiry, the date line is hidden and the alert shows the day count from
            // Validators.daysFromDate. The alert is skipped if the date is null.
            if (voucherData.expirationClose) {
                cvAlertExpiration.showView()
                tvValidDate.hideView()
                voucherData.date?.apply {
                    tvAlertExpirationDate.text =
                        context.getString(R.string.voucher_time_alert_expiration, Validators.daysFromDate(this))
                }
            } else {
                cvAlertExpiration.hideView()

            }

            // The number is the pending value with the unit suffix attached. isKw picks KWH;
            // otherwise EURO. The number is passed to buildSpannedText as the part to style within
            // "available …".
            voucherData.pendingValue?.let {
                val number = "$it${(if (voucherData.isKw) VoucherUnit.KWH else VoucherUnit.EURO).value}"
                val textAmountLeft =
                    context.getString(R.string.available) + " " + number
                    val spannedText = buildSpannedText(
                        context,
                        textAmountLeft, listOf(number)
                    )
                tvAmountLeft.text = spannedText
                llPendingCharge.showView()
                progressBar.progress = voucherData.percentValue
            }
            // Visibility is recomputed after the block above, so a FIXED voucher stays hidden even
            // when it has a pendingValue. For example, FIXED with pendingValue 10 is shown at the
            // showView call, then hidden here.
            tvAmountLeft.isVisible = voucherData.type != VoucherType.FIXED && voucherData.pendingValue != null
            llPendingCharge.isVisible = voucherData.type != VoucherType.FIXED && voucherData.pendingValue != null
            // Progress is set even when pendingValue is null and the row is hidden.
            progressBar.progress = voucherData.percentValue
        }
    }

}
