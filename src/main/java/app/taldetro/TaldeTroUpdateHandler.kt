/*
 * Callbacks for the loyalty screen's data updates, chosen by kind: kind 0 handles a tap on a
 * partner offer, kind 1 shows the loyalty balance, and any other kind fills or clears the
 * partner-offer carousel. Kind 1 also stores a new kind-1 TaldeTroActionLambda in the fragment, so
 * the balance-movements link carries the text that is shown. The carousel branch builds its pager
 * with a new kind-0 handler, which links the two roles.
 */
package app.taldetro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PromoCarousel
import app.dialog.hideView
import app.dialog.showView
import logging.AppLogger
import validation.Validators as FormatUtils
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.domain_data.HomeLoyaltyAmountData
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment

class TaldeTroUpdateHandler(val fragment: TaldeTroFragment, val kind: Int) : (Any?) -> Unit
{
    override fun invoke(obj: Any?) {
        if (kind == 0) {
            val item = obj as InfiniteComponentDataItem
            val f = fragment
            // An id of -1 opens the full collaborators list rather than a single offer detail.
            if (item.id == -1) {
                f.findNavController().navigate(ActionOnlyNavDirections(R.id.collaboratorsFragment))
            } else {
                val event = EventModel("navigation")
                event.action = "clic card_por comprar en colaboradores"
                // A null partnerData makes the label start with "null".
                event.label = item.partnerData?.name + "_" + item.title + "_lo quiero"
                f.setupEventAnalytics(event, f.screenModel)
                AppLogger.log()
                val action = ActionTaldeTroToCollaboratorDetail()
                action.setPromotionId(item.id.toString())
                f.findNavController().navigate(action)
            }
        } else if (kind == 1) {
            val pointsAmount = (obj as HomeLoyaltyAmountData).amount
            var balance = ""
            // For users without loyalty, balance stays empty, so both title texts are left
            // unchanged and the stored link action gets only "€".
            if (fragment.hasLoyalty == true) {
                balance = FormatUtils.formatMoney(pointsAmount)
                val textViews = listOf(fragment.binding.titleText, fragment.binding.toolbarBalanceText)
                for (tv in textViews) {
                    tv.text = "$balance€"
                }
            }
            fragment.pendingAction = TaldeTroActionLambda(1, fragment, "$balance€")
        } else {
            val collections = obj as List<*>?
            if (collections != null) {
                fragment.binding.vipDistrictLayout.background = null
                val clPromos = fragment.binding.vipDistrictErrorCard.root
                clPromos.hideView()
                fragment.binding.groupVpDistrictCarrousel.showView()
                // Posting defers the carousel until the view is laid out; nothing runs if the view
                // is already gone. The partner offers go to the group's own pager, whose taps kind 0
                // handles (the promotions keep theirs).
                fragment.view?.post {
                    if (fragment.isAdded) PromoCarousel(fragment.requireContext(), fragment.binding.taldeTroVpdistrictViewpager, fragment.binding.taldeTroVpdistrictIndicator, collections, R.layout.item_promo_carousel, TaldeTroUpdateHandler(fragment, 0))
                }
            } else {
                fragment.binding.vipDistrictLayout.setBackgroundColor(fragment.resources.getColor(R.color.gray_background))
                val clPromos = fragment.binding.vipDistrictErrorCard.root
                clPromos.showView()
                fragment.binding.groupVpDistrictCarrousel.hideView()
            }
        }
    }
}
