package app.args

import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.new_architecture.features.map.data.ChargePointApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.Success

/**
 * The charge points use case (kind 27, over its repository and the data source that holds the
 * charge point service): the charge points within [rad] km of a position that have the given plug
 * type and power category, either filter left out when null.
 */
operator fun FilterChargePointsUseCase.invoke(
    latitude: Double?,
    longitude: Double?,
    rad: Int?,
    plugTypeId: String? = null,
    speedTypeId: String? = null
): Flow<Success<List<StationRechargePointM>>> {
    val dataSource = (target as FilterChargePointsUseCase).target as PaymentMethodResultHolder
    val service = dataSource.delegate as ChargePointApiService
    return flow {
        emit(Success(service.filterChargePoints(latitude, longitude, rad, plugTypeId, speedTypeId).chargePoints))
    }.flowOn(Dispatchers.IO)
}
