/*
 * Checks a possibly null name for registration, returning EMPTY_NAME, then LengthError past 20
 * characters, then an invalid-name error, else NoError.INSTANCE, tested in that order. A
 * 21-character name gives LengthError, while one of exactly 20 characters goes on to isValidName.
 */
package app.ui.dispatch

import validation.Validators
import kotlin.jvm.internal.Lambda

class NameValidator(
    private val uiState: RegisterUiState,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 passes true to isValidName and reports INVALID_LAST_NAME. Any other kind
            // passes false and reports INVALID_NAME.
            0 -> {
                val v = value as String?
                when {
                    v.isNullOrEmpty() -> RegisterValidationError.EMPTY_NAME
                    v.length > 20 -> LengthError()
                    !Validators.isValidName(v, true)
                    -> RegisterValidationError.INVALID_LAST_NAME

                    else -> NoError.INSTANCE
                }
            }
            else -> {
                val v = value as String?
                when {
                    v.isNullOrEmpty() -> RegisterValidationError.EMPTY_NAME
                    v.length > 20 -> LengthError()
                    !Validators.isValidName(v, false)
                    -> RegisterValidationError.INVALID_NAME

                    else -> NoError.INSTANCE
                }
            }
    }
}
