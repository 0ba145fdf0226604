/*
 * Domain model of an RFID card with its status and optional shipment and unpaid-transaction data.
 * toCardUi maps it to the presentation model and converts each nested part only when it is
 * present.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.domain.model

import app.zentador.RfidCardStatus
import com.welnevo.xmartplace.domain_data.TransactionUnpaid
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.toTransactionUnpaidUi

data class RfidCard(
    val internalId: Long?,
    val uid: String?,
    val status: RfidCardStatus,
    val shipmentData: ShipmentData?,
    val unpaidData: TransactionUnpaid?
) {
    /**
     * A null shipmentData or unpaidData stays null in the resulting RfidCardUi.
     */
    fun toCardUi(): RfidCardUi =
        RfidCardUi(
            uid,
            uid,
            status,
            shipmentData?.toShipmentDataUi(),
            unpaidData?.toTransactionUnpaidUi(),
        )
}
