/*
 * Fills the plug filter list from a fixed, in-code set of eight plug types rather than a query.
 * Each name and code pair becomes a UI model, and the list is stored in state with loading
 * cleared.
 */
package app.chargepoint2

import com.welnevo.xmartplace.new_architecture.features.map.domain.model.PlugFilterDomainModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.PlugFilterUiModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import kotlinx.coroutines.flow.update

suspend fun loadPlugFilters(viewModel: ChargeFilterViewModel) {
    // Every plug starts unselected and enabled.
    fun PlugFilterDomainModel.toUiModel(): PlugFilterUiModel {
        return PlugFilterUiModel(
            name = this.name,
            code = this.code,
            isSelected = false,
            isEnabled = true
        )
    }



    // map keeps this order in plugsType; each code is distinct, and "CHAdeMO" uses the same string
    // for both name and code.
    val mockFilters = listOf(
        PlugFilterDomainModel("Type 2 Connector (Cable Attached)", "IEC_62196_T2"),
        PlugFilterDomainModel("CCS Combo 2 Plug (Cable Attached)", "IEC_62196_T2_COMBO"),
        PlugFilterDomainModel("CHAdeMO", "CHAdeMO"),
        PlugFilterDomainModel("Type 3 Outlet", "IEC_62196_T3A"),
        PlugFilterDomainModel("Type 1 Connector (Cable Attached)", "IEC_62196_T1"),
        PlugFilterDomainModel("CCS Combo 1 Plug (Cable Attached)", "IEC_62196_T1_COMBO"),
        PlugFilterDomainModel("Type F Schuko", "DOMESTIC_F"),
        PlugFilterDomainModel("CCS Combo", "Tesla_S")
    )

    // Replaces plugsType wholesale, so calling this again resets every plug to unselected; copy
    // keeps the other fields.
    viewModel.state.update { currentState ->
        currentState.copy(
            isLoading = false,
            plugsType = mockFilters.map { it.toUiModel() }
        )
    }
}
