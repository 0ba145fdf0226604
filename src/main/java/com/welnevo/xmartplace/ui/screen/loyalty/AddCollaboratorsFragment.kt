/*
 * Shows a one-entry list of cards that can be added, chosen by the stored country code, in a
 * recycler driven by SavingCategoryAdapter. A click on an entry navigates to one of two screens,
 * chosen by the entry's viewType. init sets up the analytics screen first, then rebuilds the list,
 * and only after that creates the adapter over it.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import app.saving.SavingCategoryAdapter
import app.ui.binding.RecyclerListBinding
import writer.AppPreferences
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.loyalty.AddCollaboratorM
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.base.AnalyticsHelper

class AddCollaboratorsFragment : AnalyticsHelper<RecyclerListBinding>() {
    private lateinit var adapter: SavingCategoryAdapter
    /**
     * The fragment owns this list and hands the same instance to the adapter, so the adapter sees
     * whatever init puts in it.
     */
    private val items = arrayListOf<AddCollaboratorM>()
    override fun getViewBinding(): RecyclerListBinding = RecyclerListBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(createScreenModel())

        // The list is emptied first so that running init again does not add a second entry.
        items.clear()
        val countryCode = AppPreferences.getCountryCode()
        // The match is exact and case-sensitive, so any code other than "PT" gets the other entry.
        if (countryCode == "PT"){
            items.add(AddCollaboratorM(
                4, R.drawable.ic_add_alianza_welnevo,
                getString(R.string.loyalty_card_name_related_deco)))
        }
        else {
            items.add(AddCollaboratorM(
                1, R.drawable.ic_add_alianza,
                getString(R.string.loyalty_carrefour_title)))
        }

        binding.includedBinding.titleView.text = getString(R.string.str_my_vip_circle)
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // Clicks come back through the function reference with the item typed as Any.
        adapter = SavingCategoryAdapter(items, this@AddCollaboratorsFragment::onAdapterItemClicked)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Anything that is not an AddCollaboratorM, or has neither of the two view types, is ignored.
     */
    private fun onAdapterItemClicked(item :Any){
        if(item is AddCollaboratorM && item.viewType == AddCollaboratorM.VIEW_TYPE_ADD_ALIANCE_WELNEVO){

            navigateTo(AddCollaboratorsFragmentDirections
                .actionNavAddCollaboratorToTaldeTroWelnevoFragment("NAV"))
        }
        else if (item is AddCollaboratorM && item.viewType == AddCollaboratorM.VIEW_TYPE_ADD_ALIANCE_PARTNER){
            navigateTo(AddCollaboratorsFragmentDirections
                .actionNavAddCollaboratorToLoyaltyTabsFragment(""))
        }
    }

    /**
     * Fixed analytics description of this screen, given to setupScreenAnalytics at the start of
     * init.
     */
    companion object {
        fun createScreenModel(): ScreenModel = ScreenModel(
            "no",
            "gow/club_gow/alianzas/añadir_tarjeta",
            "fragment",
            "club gow - alianzas - añadir tarjeta",
            "club gow",
            "alianzas",
            "añadir tarjeta"
        )
    }
}
