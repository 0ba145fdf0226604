package app.nav.mbway

import errors.AppError

/** One-shot effect emitted to signal a user-facing error. */
data class ShowErrorEvent(val error: AppError) {
    /**
     * Prints the name ShowError rather than the class name, so logs match the other error effects.
     */
    override fun toString(): String = "ShowError(error=$error)"
}
