/*
 * Emits SyncState.DEFAULT on the view model's events from a suspending call.
 */
package app.chargepoint2

import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel

suspend fun emitSpeedSection(viewModel: ChargeFilterViewModel) {
    viewModel.events.emit(SyncState.DEFAULT)
}
