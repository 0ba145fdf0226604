/*
 * Charge-filter screen state: isLoading starts true; error, the speed and plug filter lists and
 * chargePoints stay null until set; rad, passed to the charge-point query, defaults to 25.
 */
package app.chargepoint2

import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM as ChargePointDomain
import errors.AppError

data class ChargeFilterState (
    val isLoading: Boolean = true,
    val error: AppError? = null,
    val chargeSpeeds: List<SpeedFilterUiModel>? = null,
    val plugsType: List<PlugFilterUiModel>? = null,
    val chargePoints: List<ChargePointDomain>? = null,
    val rad: Int = 25
)
