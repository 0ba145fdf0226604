/*
 * Holds a decoded list of RFID cards: the outer key is the property name cards, while each card
 * maps its fields from snake_case keys.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.data.model

import com.welnevo.xmartplace.api.responsemodels.transaction.ResponseTransactionUnpaid
import com.google.gson.annotations.SerializedName

data class ResponseRfidCards(
    var cards: List<RfidCardDto>
) {
    /**
     * Only status is non-nullable; shipment and unpaid details are nested objects that may be
     * null.
     */
    data class RfidCardDto(
        @SerializedName("internal_id")
        var internalId: Long?,

        @SerializedName("uid")
        var uid: String?,

        @SerializedName("status")
        var status: String,

        @SerializedName("shipment_data")
        var shipmentData: ShipmentDataDto?,

        @SerializedName("unpaid_data")
        var unpaidData: ResponseTransactionUnpaid.DataDto?
    )
}
