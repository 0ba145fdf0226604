package app.paymentmethods

/**
 * The cancel actions the delete confirmation dialogs keep when their caller gives none: cancelling
 * the card or the payment method delete does nothing more than close the dialog.
 */
object CancelCallbacks {
    @JvmField
    val CARD: () -> Unit = {}

    @JvmField
    val PAYMENT_METHOD: () -> Unit = {}
}
