package validation

/** What the check of a card request field (code, phone, notes, e-mail) found. */
sealed interface CardFieldValidation

object CardFieldValid : CardFieldValidation

enum class CardFieldError : CardFieldValidation { EMPTY, INVALID, INCOMPLETE }

/** What the check of a card recipient field (names, e-mail, phone) found. */
sealed interface RecipientFieldValidation

object RecipientFieldValid : RecipientFieldValidation

/** The text is longer than the field allows. */
class RecipientFieldTooLong : RecipientFieldValidation

enum class RecipientFieldError : RecipientFieldValidation {
    BLANK, EMPTY, INVALID_CHARACTERS, INVALID_EMAIL, INVALID_PHONE, MISSING, INVALID_DOCUMENT, INVALID_FORMAT
}
