package app.destinations

import com.welnevo.xmartplace.domain_data.VoucherData
import errors.AppError

/**
 * List screen state; vouchers stay null until the first load completes.
 */
data class VoucherListState(
    val isLoading: Boolean,
    val error: AppError?,
    val vouchers: List<VoucherData>?
)
