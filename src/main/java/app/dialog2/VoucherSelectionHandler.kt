package app.dialog2

import com.welnevo.xmartplace.domain_data.VoucherData

/** What the voucher list does with the voucher a user picks (VoucherAdapter's row callbacks). */
typealias VoucherSelectionHandler = (VoucherData) -> Unit
