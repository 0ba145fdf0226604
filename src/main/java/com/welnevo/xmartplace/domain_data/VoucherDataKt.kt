@file:JvmName("VoucherDataKt")

package com.welnevo.xmartplace.domain_data

import com.welnevo.xmartplace.R

/**
 * Get the resource identifier that matches the voucher scope.
 * @return The scope resource id.
 */
fun VoucherData.getScopeImageResource() =
    // Scope entries are matched by their position in the scope enum.
    when (scope.ordinal) {
        // Reordering or adding ScopeType entries silently changes which resource each scope gets;
        // an ordinal above 9 (UNKNOWN, a scope the service does not name) takes the ex-points colour.
        0, 6 -> R.color.voucher_scope_ex_points
        1 -> R.color.voucher_scope_points
        2, 3, 9 -> R.color.voucher_scope_third_parties
        4 -> R.color.voucher_scope_ecommerce
        5, 7, 8 -> R.color.voucher_scope_electro
        else -> R.color.voucher_scope_ex_points
    }

/**
 * The background resource behind a voucher image slot: the voucher's scope colour, which the
 * voucher cards paint behind their images.
 */
fun VoucherData.checkImageType(voucherImageType: VoucherImageType): Int = getScopeImageResource()

/** The voucher's image URL for the slot. */
fun VoucherData.imageFor(voucherImageType: VoucherImageType): String? = when (voucherImageType) {
    VoucherImageType.DETAIL -> imageUrlDetail
    VoucherImageType.HEADER -> imageUrlHeader
    VoucherImageType.ICON -> imageUrlIcon
}

/** The voucher's scope, as the voucher screens tell their tabs and analytics apart by it. */
fun VoucherData.getScopeType() = scope

/** What a voucher's QR carries (VoucherQrFragment): its id at the voucher service, which the cashier reads. */
val VoucherData.qrCode: String? get() = idVoucherSf
