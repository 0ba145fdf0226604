/*
 * Dispatches a single-argument callback on kind to update the alliances screen: kind 0 shows a
 * fixed error and hides loading, kinds 1 and 3 bind an alliance list, kind 2 fills the
 * additional-card section from a favorite loyalty record, and any other kind treats the argument
 * as a loading flag that, when true, restarts the loads.
 */
package app.loyalty.lambda

import app.error.ApiError
import app.dialog.showView
import app.ui.binding.TaldeTroAlliancesBinding
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.domain_data.LoyaltyData
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment
import app.util.async.ErrorDisplayer

/** 0=error, 1=allianceList, 2=favoriteRetrieved, 3=allianceList, other=isLoading */
class AlliancesFragmentLambda(
    private val fragment: TaldeTroAlliancesFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val apiError: ApiError = arg as ApiError
                val error = Error("80001", "", "")
                ErrorDisplayer.showError(fragment, error)
                fragment.hideLoading()
            }
            1 -> TaldeTroAlliancesFragment.bindAlliances(fragment, arg as List<*>)
            2 -> {
                // A null favorite leaves the card section untouched, and a null image URI skips
                // only the logo load.
                val retrievedFavorite: LoyaltyData? = arg as LoyaltyData?
                retrievedFavorite?.let { favorite ->
                    val thumbnailUri = favorite.imageUrl()
                    val binding = fragment.binding as TaldeTroAlliancesBinding
                    thumbnailUri?.let { uri ->
                        com.bumptech.glide.b_2.b(fragment.context)
                            .d(fragment)
                            .j(uri)
                            .y(binding.additionalCard.ivCardLogo)
                    }
                    binding.additionalCard.tvCardName.text = favorite.cardName()
                    // The last digits follow a mask, e.g. lastDigits 1234 gives "**** 1234".
                    binding.additionalCard.tvCardNumber.text = "**** ${favorite.lastDigits()}"
                    binding.lyAdditionalCard.showView()
                }
            }
            3 -> TaldeTroAlliancesFragment.bindAlliances(fragment, arg as List<*>)
            else -> {
                // Loading is always hidden first; a null or false flag stops there, while true
                // shows loading again before reloading loyalty data and alliances.
                val isLoading = arg as Boolean?
                fragment.hideLoading()
                isLoading?.takeIf { it }?.let {
                    fragment.showLoading()
                    with(fragment.viewModel) {
                        // The updaters' kinds 0 and 3 put the loyalty data and the error into the
                        // view model's LiveData.
                        repository.loadLoyaltyData(
                            AllianceLiveDataUpdater(this@with, 0),
                            AllianceLiveDataUpdater(this@with, 3),
                        )
                        loadAlliances()
                        selectedAlliance.k(null)
                    }
                    // This runs only on the true path, after the reloads start and the selection
                    // is reset.
                    TaldeTroAlliancesFragment.refreshAllianceState(fragment, true)
                }
            }
        }
    }
}
