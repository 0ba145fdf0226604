/*
 * Gives the register form's validator names Java-visible constants, each an alias of one
 * FieldErrorType value. Several names share a value, so a screen comparing against them cannot
 * tell which country's check failed.
 */
package app.ui.dispatch

/** The names the register form's validators answer by, for the FieldErrorType kinds the register screen shows messages for. */
object RegisterValidationError {
    /**
     * EMPTY_FIELD resolves to BIRTH_DATE_REQUIRED, so an empty-field result shows the birth-date
     * message.
     */
    @JvmField val EMPTY_FIELD = FieldErrorType.BIRTH_DATE_REQUIRED
    @JvmField val EMPTY_EMAIL = FieldErrorType.EMAIL_REQUIRED
    @JvmField val INVALID_EMAIL = FieldErrorType.INVALID_EMAIL
    @JvmField val EMPTY_NAME = FieldErrorType.NAME_REQUIRED
    @JvmField val INVALID_NAME = FieldErrorType.INVALID_NAME
    @JvmField val INVALID_LAST_NAME = FieldErrorType.INVALID_LAST_NAME
    /**
     * Every document check from DNI through UK equals INVALID_DOCUMENT_NUMBER, so comparing two of
     * these names is always true.
     */
    @JvmField val INVALID_DNI = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val INVALID_NIE = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val INVALID_CIF = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val INVALID_DOCUMENT_FRANCE = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val INVALID_DOCUMENT_POLAND = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val INVALID_DOCUMENT_GERMANY = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val INVALID_DOCUMENT_UK = FieldErrorType.INVALID_DOCUMENT_NUMBER
    @JvmField val EMPTY_PHONE = FieldErrorType.PHONE_NUMBER_REQUIRED
    @JvmField val INVALID_PHONE = FieldErrorType.INVALID_PHONE_NUMBER
    /**
     * The country phone checks all equal INVALID_PHONE_NUMBER, the same value as INVALID_PHONE.
     */
    @JvmField val INVALID_PHONE_UK = FieldErrorType.INVALID_PHONE_NUMBER
    @JvmField val INVALID_PHONE_GERMANY = FieldErrorType.INVALID_PHONE_NUMBER
    @JvmField val INVALID_PHONE_POLAND = FieldErrorType.INVALID_PHONE_NUMBER
    @JvmField val INVALID_PHONE_FRANCE = FieldErrorType.INVALID_PHONE_NUMBER
}
