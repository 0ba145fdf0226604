/*
 * Emits SyncState.ALTERNATE on the view model's events from a suspending call.
 */
package app.chargepoint2

import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel

suspend fun emitPlugSection(viewModel: ChargeFilterViewModel) {
    viewModel.events.emit(SyncState.ALTERNATE)
}
