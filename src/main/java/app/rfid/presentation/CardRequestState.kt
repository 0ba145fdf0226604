/*
 * Immutable screen state for a card request: loading flag, optional error, disabled flag.
 */
package app.rfid.presentation

import errors.AppError

data class CardRequestState(val isLoading: Boolean, val error: AppError?, val cardDisabled: Boolean) {
    override fun toString(): String =
        "State(isLoading=$isLoading, error=$error, cardDisabled=$cardDisabled)"
}
