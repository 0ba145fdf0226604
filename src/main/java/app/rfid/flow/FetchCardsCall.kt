/*
 * Turns the RFID card list from RfidApiService into domain RfidCard objects and drops cancelled
 * cards; FetchCardsFlow runs this through callRfid.
 */
package app.rfid.flow

import com.welnevo.xmartplace.api.responsemodels.transaction.toTransactionUnpaid
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.domain.model.RfidCard
import com.welnevo.xmartplace.new_architecture.features.rfid.domain.model.ShipmentData
import app.zentador.RfidCardStatus

/**
 * Represents a fetch cards call to the API.
 */
internal class FetchCardsCall {
    /**
     * The status is uppercased before valueOf, so "active" matches ACTIVE; an unknown status
     * throws and fails the whole list, cancelled cards included, since the filter runs after
     * mapping.
     */
    suspend operator fun invoke(apiService: RfidApiService): List<RfidCard> =
        apiService.getCards().cards
            .map {
                // Arguments are positional, so their order must match the RfidCard constructor.
                RfidCard(
                    it.internalId,
                    it.uid,
                    RfidCardStatus.valueOf(it.status.uppercase()),
                    it.shipmentData?.run {
                        // A null shipmentData yields null here.
                        ShipmentData(
                            userFullName,
                            email,
                            phone,
                            address,
                            postalCode,
                            cityProvince,
                            requestedDate
                        )
                    },
                    it.unpaidData?.toTransactionUnpaid()
                )
            }
            .filter { it.status != RfidCardStatus.CANCELLED }
}
