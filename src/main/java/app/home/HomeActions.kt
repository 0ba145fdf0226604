/*
 * Maps an integer index to one action on a HomeFragment, so one class can serve as many different
 * no-argument callbacks. The index is fixed at construction, and each invoke runs only the
 * matching branch. The actions navigate away from home, log analytics, run the fragment's stored
 * pendingAction, reload promotions or check location, and every call returns Unit.
 */
package app.home

import androidx.navigation.fragment.findNavController
import app.dialog.hideKeyboard
import app.dialog.navigateTo
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment

class HomeActions(val fragment: HomeFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Several indices share an outcome: 0, 5, 6 and 10 all go to the new loyalty destination,
        // and 4 and 7 both run handleLocationCheck; any index outside 0 to 11 only hides the
        // keyboard.
        when(index) {
            // Runs whatever callback the fragment currently holds; HomeEventHandler's pending
            // balance branch sets it to HomeActions index 0 or 5, depending on the savings case.
            1 -> fragment.pendingAction()
            2 -> fragment.promotionsViewModel.loadPromotions()
            4 -> fragment.handleLocationCheck()
            7 -> fragment.handleLocationCheck()
            3 -> fragment.findNavController().navigate(
                R.id.action_homeFragment_to_taldeTroCollaboratorsFragment
            )
            0 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            5 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            6 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            // Logs the click against the home screen model before navigating, and builds the
            // directions with isOpenInHome set to true.
            8 -> {
                fragment.setupEventAnalytics(
                    EventModel(
                        "navigation",
                        "clic boton",
                        "porque tu vuelves_crear una cuenta"
                    ),
                    HomeFragment.homeScreenModel()
                )
                fragment.findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToLoyaltyNewFragment().apply {
                        setIsOpenInHome(true)
                    }
                )
            }
            9 -> fragment.setupScreenAnalytics(
                ScreenModel(
                    "si",
                    "gow/registro/gow",
                    "fragment",
                    "registro - gow",
                    "registro",
                    "gow"
                )
            )
            10 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            11 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_invite_friend_fragment
            )
            else -> fragment.requireActivity().hideKeyboard()
        }
        return Unit
    }
}
