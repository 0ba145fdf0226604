package registerform

import app.ui.dispatch.FieldErrorType

/**
 * The older sign-up's field errors, under the names its screen and view model give them: the
 * register form's FieldErrorType kinds of the same meaning.
 */
object FieldErrors {
    @JvmField val Empty = FieldErrorType.Empty
    @JvmField val Blank = FieldErrorType.Required
    @JvmField val Missing = FieldErrorType.TermsNotAccepted
    @JvmField val InvalidEmail = FieldErrorType.InvalidEmail
    @JvmField val WrongName = FieldErrorType.InvalidName
    @JvmField val WrongSurname = FieldErrorType.InvalidSurname
    @JvmField val WeakPassword = FieldErrorType.InvalidPassword
}

/** A text over its 20 characters: the register form's LengthError. */
typealias CharLimitError = app.ui.dispatch.LengthError
