package ixlelia

import app.promo.ui.IxleLiaUiModel
import errors.AppError

// estados
data class IxleLiaState(
    val isLoading: Boolean,
    val data: IxleLiaUiModel?,
    val error: AppError?
)
