/*
 * Destination carrying an AppError for the voucher list screen.
 */
package app.destinations

import errors.AppError

/**
 * Shows an error
 */
data class VoucherListShowError(val error: AppError) : Destination() {
    override fun toString() = "ShowError(error=$error)"
}
