package app.home

import androidx.navigation.fragment.findNavController
import app.dialog.navigateSafe as navigateWith
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment

/**
 * Each index expects a different runtime type for the event, and a mismatched type fails with
 * ClassCastException at the cast. Every branch returns Unit.
 */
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
                        // The JWT is appended as query parameters, so it is assumed that the item
                        // URL has no query string of its own. The same URL is stored in
                        // preferences before any navigation happens.
                        val url = "${model.infiniteComponentDataItem.externalLink}?use_auth=jwt&jwt=${model.infiniteComponentDataItem.cooltabsToken}"
                        fragment.pref.putString("url_cool_tabs", url)
                        // Users without loyalty go to the join screen instead, with the open
                        // source marked as cool tabs.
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
                // A missing partner name is passed as an empty string, because the argument is not
                // nullable here.
                directions.setCollaboratorName(item.partnerData?.name ?: "")
                fragment.findNavController().navigate(directions)
                return Unit
            }
            6 -> { // loyaltySavings
                val loyaltyData = event as List<*>?
                if (loyaltyData == null || !fragment.isAdded) return Unit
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
