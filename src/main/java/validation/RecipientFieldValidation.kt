package validation

/** The state of one field of the RFID card recipient form: valid, too long, or another error. */
sealed interface RecipientFieldValidation

object RecipientFieldValid : RecipientFieldValidation

class RecipientFieldTooLong : RecipientFieldValidation

enum class RecipientFieldError : RecipientFieldValidation {
    BLANK, EMPTY, INVALID_CHARACTERS, INVALID_EMAIL, INVALID_PHONE, MISSING, INVALID_DOCUMENT, INVALID_FORMAT
}
