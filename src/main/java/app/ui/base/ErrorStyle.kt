package app.ui.base

/**
 * The button action that a screen hands to showError/showErrorCodes with an error, named by the kind of
 * error dialog; the dialog closes itself, so the action does nothing more.
 */
enum class ErrorStyle : () -> Unit {
    GENERIC, CODES, REQUEST_CARD;

    override fun invoke() = Unit
}
