package loyalty.qr.cashier

/**
 * QR type of a club group card, identified by its card number ([pan]).
 */
data class CardPanState(val pan: String) : PaymentState()
