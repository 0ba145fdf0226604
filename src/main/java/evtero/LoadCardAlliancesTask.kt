package evtero

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel

/**
 * Loads the user's alliance cards; AllianceCardUpdate keeps the Carrefour card id in the state, or
 * clears it when the lookup fails.
 */
class LoadCardAlliancesTask(
    private val viewModel: EvteRoViewModel,
    private val userId: String,
    private val createAccount: Boolean,
    private val email: String
) {
    fun run() = viewModel.getCardsAlliancesUseCase.fetchLoyaltyCards(
        AllianceCardUpdate(viewModel, 0), AllianceCardUpdate(viewModel, 1)
    )
}
