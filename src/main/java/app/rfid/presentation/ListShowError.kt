/*
 * Card list event carrying an error; toString names it ShowError, as ActivationShowError does.
 */
package app.rfid.presentation

import errors.AppError

data class ListShowError(val error: AppError): RfidListEvent() {
    override fun toString(): String = "ShowError(error=$error)"
}
