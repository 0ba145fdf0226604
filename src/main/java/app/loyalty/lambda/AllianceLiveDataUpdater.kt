package app.loyalty.lambda

import app.error.ApiError
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances
import com.welnevo.xmartplace.domain_data.AllianceData
import com.welnevo.xmartplace.domain_data.LoyaltyData
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment

/**
 * Observer of [TaldeTroAlliancesFragment]'s view model, chosen by [kind]: the alliances, the
 * Carrefour card just unlinked, a card's status changed, an error, the loading state. An
 * [AlliancesViewModel] owner is the view model's own callback role (its kinds in the .2 piece).
 */
class AllianceLiveDataUpdater(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The value must match kind's expected type, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        val fragment = owner as? TaldeTroAlliancesFragment ?: return
        when (kind) {
            0 -> TaldeTroAlliancesFragment.bindAlliances(fragment, value as List<AllianceData>)
            1 -> TaldeTroAlliancesFragment.bindCarrefourCard(fragment, value as Boolean)
            // A card's status changed: the alliances load again.
            2 -> fragment.viewModel.loadAlliances()
            3 -> { fragment.hideLoading(); fragment.showErrorCodes(Error("80001", "", "")) {} }
            // Loading is hidden first, so a false value only clears the indicator.
            else -> { fragment.hideLoading(); if (value == true) { fragment.showLoading(); fragment.viewModel.loadAlliances() } }
        }
    }
}
