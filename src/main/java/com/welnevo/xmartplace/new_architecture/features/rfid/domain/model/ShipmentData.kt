/*
 * Holds the shipping contact and address for a card request and copies each field, in declaration
 * order, into RfidCardUi.ShipmentDataUi; requestedDate is the only field that may be null.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.domain.model

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

data class ShipmentData(
    val userFullName: String,
    val email: String,
    val phone: String,
    val address: String,
    val postalCode: String,
    val cityProvince: String,
    val requestedDate: String?
) {
    fun toShipmentDataUi(): RfidCardUi.ShipmentDataUi =
        RfidCardUi.ShipmentDataUi(
            userFullName,
            email,
            phone,
            address,
            postalCode,
            cityProvince,
            requestedDate,
        )
}
