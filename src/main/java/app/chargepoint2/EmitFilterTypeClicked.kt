/*
 * Emits a FilterTypeClicked event with the clicked value and its StationFilter type on the view
 * model's events.
 */
package app.chargepoint2

import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel

suspend fun emitFilterTypeClicked(
    viewModel: ChargeFilterViewModel, 
    itemValue: String, 
    type: StationFilter
) {
    viewModel.events.emit(FilterTypeClicked(itemValue = itemValue, type = type))
}
