/*
 * Holds a voucher list response as one mutable list of VoucherItemDataModel items.
 */
package com.welnevo.xmartplace.new_architecture.features.vouchers.data.model

data class ResponseVoucherList(
    var items: List<VoucherItemDataModel>
)
