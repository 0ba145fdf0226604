/*
 * Payment state carrying a transactionId; as a data class, equal ids mean equal states.
 */
package loyalty.qr.cashier

data class QrPellaRiaRefund(val transactionId: String) : PaymentState()
