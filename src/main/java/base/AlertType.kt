package base

/** The kind of an alert a screen shows; as the error dialog's listener, its button only closes it. */
enum class AlertType : () -> Unit {
    ERROR;

    override fun invoke() = Unit
}
