/*
 * Holds the payment selections that GenerateQrTransactionBlocking turns into a QR transaction
 * request.
 */
package app.cashier

import app.payment.Alliance
import app.payment.ChargeItem

data class Params(
    val paymentMethod: ChargeItem?,
    val selectedAlliances: List<Alliance>?,
    val selectedVoucher: String?,
    val useSaldow: Boolean?,
    val isLoyalty: Boolean,
    val carrefourCardId: String
)
