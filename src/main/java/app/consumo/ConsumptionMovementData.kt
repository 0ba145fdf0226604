/*
 * Holds one movement row: the adapter picks its icon and texts from status and rechargeType, and
 * the click callback receives cardTransactionM.
 */
package app.consumo

import com.welnevo.xmartplace.api.models.transaction.CardTransactionM

data class ConsumptionMovementData(
    val id: String,
    val status: Int,
    val date: String,
    val totalOfPay: String,
    val cardTransactionM: CardTransactionM,
    val bankCard: BankCardView?,
    val rechargeType: Int,
    val chargeDetails: String?,
    val refuelDetails: String?,
    val subscriptionName: String?,
) : ConsumoItemBase()
