package app.destinations

import com.welnevo.xmartplace.domain_data.VoucherData
import errors.AppError

/**
 * Details screen state; voucher and error stay null until loading finishes.
 */
data class VoucherDetailsState(
    val initialVoucherId: String,
    val isLoading: Boolean,
    val error: AppError?,
    val voucher: VoucherData?
)
