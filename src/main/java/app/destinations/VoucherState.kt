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
) {
    companion object {
        /**
         * The state after a load: no longer loading, with the given vouchers (null clears them).
         * The mask names the fields the caller changed (2: the list; 6: the list and the error).
         */
        @JvmStatic
        fun copyWith(state: VoucherState, voucherDataList: List<VoucherData>?, mask: Int) =
            state.copy(isLoading = false, voucherDataList = voucherDataList)
    }
}
