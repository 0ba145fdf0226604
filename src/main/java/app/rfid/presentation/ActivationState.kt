/*
 * Immutable activation screen state that callers change with copy, as the isLoading updates do;
 * toString labels it State and lists all six fields.
 */
package app.rfid.presentation

import app.payment.ChargeItem
import errors.AppError

data class ActivationState(
    val isLoading: Boolean,
    val error: AppError?,
    val isRfidUidCardValid: Boolean?,
    val rfidCardValidated: Boolean?,
    val rfidCardActivated: Boolean?,
    val paymentMethods: ChargeItem?
) {
    override fun toString(): String =
        "State(isLoading=$isLoading, error=$error, isRfidUidCardValid=$isRfidUidCardValid, " +
            "rfidCardValidated=$rfidCardValidated, rfidCardActivated=$rfidCardActivated, " +
            "paymentMethods=$paymentMethods)"
}
