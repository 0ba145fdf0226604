package app.ui.dispatch

/** Why a sign-up field was rejected (the register form's validators answer one, or NoError). */
enum class RegisterValidationError {
    EMPTY_FIELD, EMPTY_EMAIL, INVALID_EMAIL, EMPTY_NAME, INVALID_NAME, INVALID_LAST_NAME,
    INVALID_DNI, INVALID_NIE, INVALID_CIF,
    INVALID_DOCUMENT_FRANCE, INVALID_DOCUMENT_POLAND, INVALID_DOCUMENT_GERMANY, INVALID_DOCUMENT_UK,
    EMPTY_PHONE, INVALID_PHONE, INVALID_PHONE_UK, INVALID_PHONE_GERMANY, INVALID_PHONE_POLAND, INVALID_PHONE_FRANCE,
}

/** A password the rules reject, with the rules it breaks. */
data class PasswordError(
    val tooShort: Boolean,
    val noUpperCase: Boolean,
    val noLowerCase: Boolean,
    val noDigit: Boolean,
) : FieldError()
