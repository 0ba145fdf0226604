package app.payment

/** The balance row of the payment method list (its layout shows the balance text, no arrow). */
object ExpandableHeaderItem : ChargeItem()

/** The "add a card" row of the payment method list. */
object PaymentActionItem : ChargeItem()

/** The "other payment" row of the payment method list. */
object PaymentOtherItem : ChargeItem()
