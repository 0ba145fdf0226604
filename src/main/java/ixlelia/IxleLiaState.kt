package ixlelia

import app.promo.ui.IxleLiaUiModel
import errors.AppError

// estados
data class IxleLiaState(
    val isLoading: Boolean,
    val data: IxleLiaUiModel?,
    val error: AppError?
) {
    companion object {
        /** The copy in the form the collectors call it: each bit of [mask] set (2 data, 4 error) keeps that field of [state]. */
        @JvmStatic
        fun copyWith(state: IxleLiaState, isLoading: Boolean, data: IxleLiaUiModel?, mask: Int): IxleLiaState =
            state.copy(isLoading = if (mask and 1 != 0) state.isLoading else isLoading, data = if (mask and 2 != 0) state.data else data)
    }
}
