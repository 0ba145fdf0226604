package loyalty.qr.cashier

/** The cashier payment's QR waits for a payment method to be chosen (QrPaymentFragment shows the prompt). */
object QrChoosePaymentState : PaymentEvent()
