/*
 * Fills the speed filter list from a fixed, in-code set of five speed classes. Each class becomes
 * a UI model, and the list is stored in state with loading cleared.
 */
package app.chargepoint2

import com.welnevo.xmartplace.new_architecture.features.map.domain.model.SpeedChargeType
import com.welnevo.xmartplace.new_architecture.features.map.domain.model.SpeedFilterDomainModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.SpeedFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import kotlinx.coroutines.flow.update

suspend fun loadSpeedFilters(viewModel: ChargeFilterViewModel) {
    // Every speed starts unselected and enabled.
    fun SpeedFilterDomainModel.toUiModel(): SpeedFilterUiModel {
        return SpeedFilterUiModel(
            speed = this.speed,
            type = this.type,
            isSelected = false,
            isEnabled = true
        )
    }

    // Five entries run from SLOW to ULTRAFAST, each paired with its kW range label; map keeps this
    // order in chargeSpeeds.
    val mockSpeeds = listOf(
        SpeedFilterDomainModel(SpeedChargeType.SLOW, "0-25kW"),
        SpeedFilterDomainModel(SpeedChargeType.NORMAL, "25-50kW"),
        SpeedFilterDomainModel(SpeedChargeType.SEMI_FAST, "50-100kW"),
        SpeedFilterDomainModel(SpeedChargeType.FAST, "100-150kW"),
        SpeedFilterDomainModel(SpeedChargeType.ULTRAFAST, ">150kW")
    )

    viewModel.state.update {
        // Only chargeSpeeds and isLoading change; a second call rebuilds the list and drops any
        // earlier selection.
        it.copy(
            isLoading = false,
            chargeSpeeds = mockSpeeds.map { it.toUiModel() }
        )
    }
}
