package app.rfid.presentation

/** Where the activation flow goes next, as an effect of the activation screen. */
sealed class ActivationNavigateTo : ActivationEffect() {
    /** The payment step, when there is no card number to activate. */
    object PaymentView : ActivationNavigateTo()
}
