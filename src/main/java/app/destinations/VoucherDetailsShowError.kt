/*
 * Error event for the voucher details screen, carrying the AppError.
 */
package app.destinations

import errors.AppError

data class VoucherDetailsShowError(val error: AppError) : VoucherDetailsEvent() {
    override fun toString() = "ShowError(error=$error)"
}
