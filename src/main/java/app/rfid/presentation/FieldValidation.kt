package app.rfid.presentation

/** What the check of a card recipient field (names, e-mail, phone) found. */
sealed interface ValidationResult

object ValidationResultValid : ValidationResult

/** The text is longer than the field allows. */
class ValidationResultTooLong : ValidationResult

enum class ValidationResultEmpty : ValidationResult {
    BLANK, EMPTY, INVALID_CHARACTERS, INVALID_EMAIL, INVALID_PHONE, MISSING, INVALID_DOCUMENT, INVALID_FORMAT
}

/** What the check of a card request field (code, phone, notes, e-mail) found. */
sealed interface ValidationStatus

object ValidationStatusValid : ValidationStatus

enum class ValidationStatusError : ValidationStatus { EMPTY, INVALID, INCOMPLETE }
