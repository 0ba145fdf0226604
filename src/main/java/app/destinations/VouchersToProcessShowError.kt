/*
 * Error event for the vouchers-to-process screen, carrying the AppError.
 */
package app.destinations

import errors.AppError

data class VouchersToProcessShowError(val error: AppError) : VouchersToProcessEvent() {
    override fun toString() = "ShowError(error=$error)"
}
