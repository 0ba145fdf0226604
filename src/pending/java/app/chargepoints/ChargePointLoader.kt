package app.chargepoints

import app.network.callChargePoint
import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.FlowCollector
/**
 * Emits the charge point list from one filter call. Every filter argument is nullable and passed
 * through unchanged.
 */
suspend fun FlowCollector<Any?>.ChargePointLoader(
    repository: PaymentMethodResultHolder,
    latitude: Double?,
    longitude: Double?,
    radius: Int?,
    connector: String?,
    status: String?
) = emit((repository.delegate as ChargePointApiService).callChargePoint {
    filterChargePoints(latitude, longitude, radius, connector, status).chargePoints
})
