/*
 * Activation effect carrying an error; toString prints it as ShowError.
 */
package app.rfid.presentation

import errors.AppError

data class ActivationShowError(val error: AppError): ActivationEffect() {
    override fun toString(): String = "ShowError(error=$error)"
}
