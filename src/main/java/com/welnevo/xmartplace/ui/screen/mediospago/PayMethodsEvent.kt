package com.welnevo.xmartplace.ui.screen.mediospago

import errors.AppError

/** One-shot effects of the payment method selector: a message, or an error to show. */
sealed class PayMethodsEvent {
    data class Error(val errorMessage: String?) : PayMethodsEvent()

    data class ErrorEvent(val errorBase: AppError) : PayMethodsEvent()
}
