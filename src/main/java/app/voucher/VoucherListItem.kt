package app.voucher

/** A row of the voucher list: a section header or a voucher ([VoucherListData]). */
sealed class VoucherListItem

/** A section header of the voucher list; its title is a string resource. */
data class VoucherListHeader(val titleRes: Int) : VoucherListItem()
