package app.saving

import androidx.navigation.fragment.findNavController
import util.EventModelFactory
import com.welnevo.xmartplace.domain_data.AllianceData
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.ViewState

/**
 * Mode 0 handles a category click; any other mode receives the alliance list.
 */
class SavingCallbacks(val fragment: SavingFragment, val mode: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                item as SavingCategoryData
                // Without a loyalty user id, the click is ignored entirely: no analytics event and
                // no navigation.
                fragment.user.id?.let { userIdLoyalty ->
                    val eventModel = EventModelFactory.create(null, null, null, 15, "navigation").apply {
                        this.contentType = "clic tarjeta"
                        this.itemId = "desglose de tu ahorro_${item.nameCategoryShort}"
                    }
                    // The analytics event is sent before navigation so that it is recorded against
                    // the current screen.
                    fragment.setupEventAnalytics(eventModel, SavingFragment.createScreenModel())
                    fragment.findNavController().navigate(
                            SavingFragmentDirections.actionSavingFragmentToSavingDetailFragment(
                                    item.type,
                                    userIdLoyalty,
                                    fragment.headerFragment.savingsLiveData.value
                            )
                    )
                }
            }
            else -> {
                // The alliances arrive as the view model's ViewState; only its data carries the list.
                val alliances = (item as? ViewState.Data<*>)?.data as List<AllianceData>?
                // Alliance 1111 (the related Carrefour card) being active is remembered on the fragment
                alliances?.map { alliance ->
                    if (alliance.bin == 1111 && alliance.isActive == true) {
                        fragment.carrefourEnabled = true
                    }
                }
                // Balances drawn before the alliances came are drawn again, now with the partner row.
                if (fragment.carrefourEnabled && fragment.categories.size == 1) fragment.showSavingData(fragment.headerFragment.savingsLiveData.value)
            }
        }
    }
}
