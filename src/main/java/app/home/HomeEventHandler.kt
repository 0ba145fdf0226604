/*
 * Dispatches home screen events to a HomeFragment, one branch per index fixed at construction.
 * Each branch casts the untyped event to the type it expects, so passing the wrong type throws
 * ClassCastException. The branches handle promotion and collaborator card clicks with analytics
 * and navigation, turn loyalty amounts into the header model, show error codes and push loyalty
 * list data into the fragment's uiState. The pending balance branch also stores a pendingAction
 * that HomeActions index 1 runs later.
 */
package app.home

import androidx.navigation.fragment.findNavController
import app.dialog.navigateSafe as navigateWith
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import app.util.Util
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.domain_data.HomeLoyaltyAmountData
import java.util.Locale
import loyalty2.Loyalty
import loyalty2.LoyaltyNotSaving
import subscriptiondetail.model.DetailHeroNumber

class HomeEventHandler(val fragment: HomeFragment, val index: Int) :
    (Any?) -> Any {

    override fun invoke(event: Any?): Any {
        when(index) {
            0 -> { // promotion card click
                val model = event as PromotionUiModel
                fragment.setupEventAnalytics(
                    EventModel(
                        "navigation",
                        "clic card",
                        "${model.infiniteComponentDataItem.title}_descubre como"
                    ),
                    HomeFragment.homeScreenModel()
                )
                val user = fragment.user
                // Alliances and Cooltabs open their own screens only for a user with loyalty, and
                // otherwise go to BecomeToGow; any other subcategory opens the promotion detail
                // with the item.
                when (model.infiniteComponentDataItem.subcategory) {
                    "Alliances" -> if (user != null && user.hasLoyalty) {
                        fragment.findNavController().navigate(
                            R.id.action_homeFragment_to_taldeTroAliancesFragment
                        )
                    } else {
                        fragment.findNavController().navigate(
                            ActionHomeFragmentToBecomeToGow()
                        )
                    }
                    "Cooltabs" -> {
                        // The token is appended as a jwt query parameter, and the URL is saved to
                        // preferences before the loyalty check, so it is stored even when the user
                        // is sent to BecomeToGow.
                        val url = "${model.infiniteComponentDataItem.externalLink}?use_auth=jwt&jwt=${model.infiniteComponentDataItem.cooltabsToken}"
                        fragment.pref.putString("url_cool_tabs", url)
                        if (user != null && user.hasLoyalty) {
                            fragment.findNavController().navigateWith(
                                HomeFragmentDirections.actionHomeFragmentToCoolTabsFragment(url)
                            )
                        } else {
                            fragment.findNavController().navigate(
                                ActionHomeFragmentToBecomeToGow().apply {
                                    setOpenSource(BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS)
                                }
                            )
                        }
                    }
                    else -> fragment.findNavController().navigate(
                        ActionHomeFragmentToPromotionsDetailFragment(model.infiniteComponentDataItem)
                    )
                }
                return Unit
            }
            1 -> { // collaborator promotion click
                val item = event as InfiniteComponentDataItem
                // The label calls toString on a nullable name, so a missing partner gives "null_lo
                // quiero", while the collaborator name argument below falls back to an empty
                // string.
                fragment.setupEventAnalytics(
                    EventModel(
                        "navigation",
                        "clic enlace",
                        "${item.partnerData?.name.toString()}_lo quiero"
                    ),
                    HomeFragment.homeScreenModel()
                )
                val directions = HomeFragmentDirections.actionHomeFragmentToTaldeTroCollaboratorDetailFragment()
                directions.setPromotionId(item.id.toString())
                directions.setCollaboratorName(item.partnerData?.name ?: "")
                fragment.findNavController().navigate(directions)
                return Unit
            }
            2 -> { // pendingBalanceEvent
                // Expects a Pair of a nullable HomeLoyaltyAmountData and a nullable Double; if
                // either is null, nothing happens and the header is left as it was.
                val (loyaltyData, savingPending) = event as Pair<*, *>
                val amountElement = loyaltyData as HomeLoyaltyAmountData?
                val savingPendingData = savingPending as Double?

                if (savingPendingData != null) {
                    // The pending saving is divided by 1000 before formatting, so 2500.0 is
                    // formatted from 2.5; only the branch at or above 2000 shows this value.
                    val amountFormatted = Util.toPrettyNumber(savingPendingData / 1000)

                    if (amountElement != null) {
                        fragment.setupContent()
                        fragment.updateHeaderState(true)

                        val savings = amountElement.amount

                        // The cases are tried in order: both zero shows the not-saving header,
                        // while a pending value strictly between 0 and 2000, or one matched by
                        // nothing, such as zero pending with a nonzero saving or a negative
                        // pending value, only updates the header points with the saved amount.
                        when {
                            savings == 0.0 && savingPendingData == 0.0 -> {
                                fragment.homeHeaderDataModel.value = LoyaltyNotSaving(
                                    fragment.userNameState.value,
                                    fragment.requireContext()
                                )
                                // Deferred, so that HomeActions index 1 later navigates to the new
                                // loyalty screen instead of acting now.
                                fragment.pendingAction = { HomeActions(fragment, 0).invoke() }
                            }
                            savingPendingData > 0.0 && savingPendingData < 2000.0 -> {
                                fragment.updateHeaderPoints(Util.toPrettyNumber(amountElement.amount))
                            }
                            savingPendingData >= 2000.0 -> {
                                // This string shadows the amount data object inside the branch,
                                // but its initializer still reads the outer object; with amount 12
                                // and pending 2500.0, the header shows the formatted 12 and the
                                // formatted 2.5, each followed by a euro sign.
                                val amountElement = "${Util.toPrettyNumber(amountElement.amount)}\u20AC"
                                val remainingAmount = String.format(Locale.getDefault(), "%s\u20AC", amountFormatted)

                                fragment.homeHeaderDataModel.value = Loyalty(
                                    fragment.userNameState.value,
                                    fragment.requireContext(),
                                    detailHeroNumber = DetailHeroNumber(
                                        fragment.getString(R.string.pending_savings_msg),
                                        amountElement
                                    ),
                                    numberSaldowText = amountElement,
                                    savingNumber = remainingAmount
                                )
                                fragment.pendingAction = { HomeActions(fragment, 5).invoke() }
                            }
                            else -> {
                                fragment.updateHeaderPoints(Util.toPrettyNumber(amountElement.amount))
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> { // errorCodeEvent
                val error = event as ErrorResponseV2
                val user = fragment.user
                if (user != null && user.hasLoyalty) {
                    fragment.updateHeaderState(true)
                }

                // Only code 3342202 and a null code are handled. With sub-errors, the savings
                // header shows only when the first subcode is "3", and with none, error 80001 is
                // shown. Any other code shows nothing beyond the header update.
                when (error.code) {
                    "3342202" -> {
                        if (!error.errors.isNullOrEmpty()) {
                            if (error.errors!!.first().subcode == "3") {
                                fragment.showSavingsHeader()
                            }
                        } else {
                            fragment.showErrorCodes(Error("80001", "", "")) {}
                        }
                    }

                    null -> fragment.showErrorCodes(Error("80001", "", "")) {}
                }
                return Unit

            }
            4 -> { // errorEvent
                val error = event as Error
                val user = fragment.user
                if (user != null && user.hasLoyalty) {
                    fragment.updateHeaderState(true)
                }
                fragment.showErrorCodes(error) {}
                return Unit
            }
            5 -> { // updateHeader
                fragment.setupContent()
                return Unit
            }
            6 -> { // loyaltySavings
                val loyaltyData = event as List<*>?
                if (loyaltyData == null || !fragment.isAdded) return Unit
                // Skips null data and a fragment not currently added to its activity, so no state
                // is pushed once it is detached.
                fragment.uiState.value = loyaltyData
                return Unit
            }
            else -> { // active session event
                // The active session event of the first commit waits in HomeEventHandler.2.kt.
                return Unit
            }
        }
    }
}
