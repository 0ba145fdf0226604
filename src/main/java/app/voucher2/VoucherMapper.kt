/*
 * Converts a voucher domain model into VoucherData. It resolves the type, unit and scope, derives
 * a fill percentage for balance vouchers, and formats the expiry date and remaining value through
 * Validators and formatTwoDecimals.
 */
package app.voucher2

import app.dialog.formatTwoDecimals
import rules.ScopeType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherUnit
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.new_architecture.features.vouchers.domain.model.VoucherItemDomainModel
import validation.Validators

fun VoucherItemDomainModel.toVoucherData(): VoucherData {
    val type = VoucherType.fromName(this.type)
    val unit = VoucherUnit.fromValue(this.unit)

    // Upper-cases the scope and compares it with each ScopeType rawValue; a null scope and an
    // unmatched one both give UNKNOWN.
    val scope = this.scope?.let { scopeValue ->
        ScopeType.entries.find { it.rawValue == scopeValue.uppercase() } ?: ScopeType.UNKNOWN
    } ?: ScopeType.UNKNOWN

    // Only BALANCE vouchers get a percentage: currentValue 30 with maximumValue 120 gives 3000 /
    // 120 = 25, so percentValue becomes 25.
    val percentage = when (type) {
        VoucherType.BALANCE -> ((currentValue * 100) / maximumValue).toFloat()
        else -> 0f
    }

    // isKw is true for both KWH and CENTS_KWH; pendingValue uses formatTwoDecimals only for EURO
    // and Validators.formatDecimal on a Double otherwise.
    return VoucherData(
        id = id,
        idVoucherSf = idVoucherSf,
        title = title,
        compatibleProducts = compatibleProducts,
        compatibleLoyalties = compatibleLoyalties,
        description = description,
        fullDescription = fullDescription,
        date = Validators.reformatDate(validUntil),
        expirationClose = Validators.isWithinFifteenDays(validUntil),
        imageUrlDetail = imageUrlDetail,
        imageUrlHeader = imageUrlHeader,
        imageUrlIcon = imageUrlIcon,
        isKw = unit == VoucherUnit.KWH || unit == VoucherUnit.CENTS_KWH,
        pendingValue = if (unit == VoucherUnit.EURO)
            formatTwoDecimals(currentValue)
        else
            Validators.formatDecimal(currentValue.toDouble()),
        percentValue = if (type == VoucherType.BALANCE) percentage.toInt() else 0,
        conditions = conditions,
        type = type,
        unit = unit,
        scope = scope,
    )
}
