package app.destinations

import app.voucher.VoucherListItem
import errors.AppError

/**
 * List screen state; vouchers stay null until the first load completes. The list holds the rows
 * the screen shows: section headers, each followed by its vouchers.
 */
data class VoucherListState(
    val isLoading: Boolean,
    val error: AppError? = null,
    val vouchers: List<VoucherListItem>? = null
) {
    companion object {
        /**
         * The state after a load, with the given rows (null clears them). The mask names the
         * fields the caller changed (2: loading and the rows; 6: these and the error).
         */
        @JvmStatic
        fun copyWith(state: VoucherListState, isLoading: Boolean, vouchers: List<VoucherListItem>?, mask: Int) =
            state.copy(isLoading = isLoading, vouchers = vouchers)
    }
}
