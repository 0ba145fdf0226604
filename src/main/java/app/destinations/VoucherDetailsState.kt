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
) {
    companion object {
        /**
         * The state after a load: no longer loading, with the given voucher (null clears it). The
         * mask names the fields the caller changed (5: loading and the voucher; 13: these and the
         * error).
         */
        @JvmStatic
        fun copyWith(state: VoucherDetailsState, voucher: VoucherData?, mask: Int) =
            state.copy(isLoading = false, voucher = voucher)
    }
}
