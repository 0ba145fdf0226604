// Rest of HomeActions (app/home/HomeActions.kt): the branches of the indices that nothing in MActivity's core or
// src/main/java creates (core creates 1, 2 and 3, from ComposeScreenContent 2, the home screen's content), line
// for line with the imports only they use. These lines go back into the when of that class if a caller of their
// index comes in.

import app.dialog.navigateTo
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel

            0 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            4 -> fragment.handleLocationCheck()
            5 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            6 -> fragment.findNavController().navigateTo(
                R.id.action_home_fragment_to_new_loyalty_fragment
            )
            7 -> fragment.handleLocationCheck()
            // The analytics event is sent before navigating, so it is recorded while the home
            // screen model still applies.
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
                        // The flag tells the destination it was opened from the home screen.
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
