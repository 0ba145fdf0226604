/*
 * Handles taps on InfiniteComponentDataItem entries of the loyalty screen. Each tap is logged and
 * tracked, then the item's category picks the destination. For the two gated categories, users
 * without loyalty are redirected to the BecomeToGow flow.
 */
package app.taldetro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dialog.navigateSafe
import logging.AppLogger
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment

class TaldeTroItemClickHandler(val fragment: TaldeTroFragment) : (InfiniteComponentDataItem) -> Unit
{
    override fun invoke(item: InfiniteComponentDataItem) {
        AppLogger.log()
        val event = EventModel("navigation")
        event.action = "clic card_por venir a brightfuel"
        // A null title or shortDescription appears as the text "null" in the label.
        event.label = item.title + "_" + item.shortDescription
        val f = fragment
        f.setupEventAnalytics(event, f.screenModel)
        val type = item.category
        // Category matching is exact and case-sensitive; any other value, including null, opens
        // the promotions detail for the item.
        if (type == "Alliances") {
            if (f.hasLoyalty == true) {
                f.findNavController().navigate(ActionOnlyNavDirections(R.id.alliancesFragment))
            } else {
                f.findNavController().navigate(ActionTaldeTroToBecomeToGow())
            }
        } else if (type == "Cooltabs") {
            // The token is appended as a query string: link L and token T yield
            // L?use_auth=jwt&jwt=T. The result is stored in preferences even when the user is
            // redirected instead of navigating.
            val uri = item.externalLink + "?use_auth=jwt&jwt=" + item.cooltabsToken
            f.pref.putString("url_cool_tabs", uri)
            if (f.hasLoyalty == true) {
                f.findNavController().navigateSafe(ActionTaldeTroToCoolTabs(uri))
            } else {
                val action = ActionTaldeTroToBecomeToGow()
                action.setOpenSource(BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS)
                f.findNavController().navigate(action)
            }
        } else {
            f.findNavController().navigate(ActionTaldeTroToPromotionsDetail(item))
        }
    }
}
