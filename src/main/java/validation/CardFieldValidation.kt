package validation

/** The state of one field of the RFID card request form: valid, or why not. */
sealed interface CardFieldValidation

object CardFieldValid : CardFieldValidation

enum class CardFieldError : CardFieldValidation { EMPTY, INVALID, INCOMPLETE }
