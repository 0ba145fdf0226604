/*
 * Input to PayTransaction, which needs paymentMethod non-null despite the nullable type.
 */
package transactions

import app.payment.CreditCardPaymentMethod

data class Params(
  val transactionId: String,
  val paymentMethod: CreditCardPaymentMethod?,
)
