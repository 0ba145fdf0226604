package app.destinations

import com.welnevo.xmartplace.domain_data.VoucherData
import errors.AppError

/**
 * Same shape as the list state, with the vouchers held under a different name.
 */
data class VoucherState(
    val isLoading: Boolean,
    val error: AppError? = null,
    val voucherDataList: List<VoucherData>? = null
)
