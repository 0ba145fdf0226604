package app.dialog2

import com.welnevo.xmartplace.domain_data.VoucherData

/** What the voucher picker calls with the voucher a row stands for. */
typealias VoucherSelectionHandler = (VoucherData) -> Unit
