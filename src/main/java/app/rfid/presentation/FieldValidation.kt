package app.rfid.presentation

/** What the check of a card recipient field (names, e-mail, phone) found. */
sealed interface ValidationResult

object ValidationResultValid : ValidationResult {
    /** The name the recipient validators give it. */
    val Valid: ValidationResultValid get() = this
}

/** The text is longer than the field allows. */
class ValidationResultTooLong : ValidationResult

enum class ValidationResultEmpty : ValidationResult {
    BLANK, EMPTY, INVALID_CHARACTERS, INVALID_EMAIL, INVALID_PHONE, MISSING, INVALID_DOCUMENT, INVALID_FORMAT;

    /** The names the recipient validators (NameLengthValidator, RequestCardRecipientValidator) give them. */
    companion object {
        val EmptyName = EMPTY
        val InvalidName = INVALID_CHARACTERS
        val InvalidLastName = INVALID_CHARACTERS
        val EmptyEmail = EMPTY
        val InvalidEmail = INVALID_EMAIL
    }
}

/** What the check of a card request field (code, phone, notes, e-mail) found. */
sealed interface ValidationStatus

object ValidationStatusValid : ValidationStatus {
    val Valid: ValidationStatusValid get() = this
}

enum class ValidationStatusError : ValidationStatus {
    EMPTY, INVALID, INCOMPLETE;

    /** The names RequestCardRecipientValidator gives them; a name that fits no pattern is invalid. */
    companion object {
        val Empty = EMPTY
        val Invalid = INVALID
        val Complex = INVALID
    }
}
