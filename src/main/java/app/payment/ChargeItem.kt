package app.payment

/**
 * An entry of the payment method list: a stored card (CreditCardPaymentMethod) or one of the
 * option rows; the adapter picks the row layout by its class.
 */
abstract class ChargeItem

/** The name CreditCardPaymentMethod extends; the same base. */
typealias NavOptions = ChargeItem
