package app.payment

/** The "pay by NFC" row that the payment method screens add when a method may be added. */
object NFC : ChargeItem()
