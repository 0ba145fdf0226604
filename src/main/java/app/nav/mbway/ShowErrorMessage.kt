package app.nav.mbway

import errors.AppError

/** One-shot effect signalling a user-facing error. */
data class ShowErrorMessage(val error: AppError) {
    /**
     * Reports itself as ShowError, the same text ShowErrorEvent uses.
     */
    override fun toString(): String = "ShowError(error=$error)"
}
