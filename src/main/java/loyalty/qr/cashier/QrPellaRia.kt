/*
 * Payment state holding PellaRiaParams; as a data class, equal params mean equal states.
 */
package loyalty.qr.cashier

import app.cashier.PellaRiaParams

data class QrPellaRia(val params: PellaRiaParams) : PaymentState()
