/*
 * Checks a name string in a fixed order: null or empty first, then more than 20 characters, then
 * the Validators name check. The type decides which flag that check gets and which failure it
 * reports.
 */
package app.rfid.presentation

import validation.Validators

class NameLengthValidator(
    private val owner: RequestCardViewModelOwner,
    private val type: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        value as String?
        return when {
            value.isNullOrEmpty() -> ValidationResultEmpty.EmptyName
            value.length > 20 -> ValidationResultTooLong()
            // Type 0 passes true to isValidName and reports InvalidLastName; any other type passes
            // false and reports InvalidName.
            type == 0 -> {
                if (!Validators.isValidName(value, true))
                    ValidationResultEmpty.InvalidLastName
                else ValidationResultValid.Valid
            }
            // Name check, firstName validation
            else -> {
                if (!Validators.isValidName(value, false))
                    ValidationResultEmpty.InvalidName
                else ValidationResultValid.Valid
            }
        }
    }
}
