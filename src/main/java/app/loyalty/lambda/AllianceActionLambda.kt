/*
 * Runs one of several alliance-screen actions, picked by the kind fixed at construction, so one
 * class can serve as the callback for several buttons and dialog choices. Most kinds first look up
 * the selected alliance from the fragment's list and selectedIndex and send it with a navigation
 * event. After that, a kind may unlink the Carrefour card, open the bind card screen, rebind the
 * card view, or ask the view model to unlink. All state lives in the fragment; this class holds
 * only the fragment and the kind.
 */
package app.loyalty.lambda

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment

/**
 * Actions of [TaldeTroAlliancesFragment] chosen by [kind]: unlinking, adding
 * and binding Carrefour cards and tracking the unlink dialog clicks.
 */
class AllianceActionLambda(
    private val fragment: TaldeTroAlliancesFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.unlinkCarrefourCard()

            // Kind 1 tracks the add card click, then navigates by a bare action id with no
            // arguments.
            1 -> {
                val viewModel = fragment.viewModel
                // The selected alliance is null when the list is missing or selectedIndex is past
                // its end, e.g. index 3 in a list of 3; the event is still sent, with a null
                // alliance.
                val alliance = fragment.alliances?.let { list ->
                    if (fragment.selectedIndex < list.size) list[fragment.selectedIndex] else null
                }
                viewModel.sendNavigationEvent("clic boton", "alianzas del club_añadir tarjeta", alliance)
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_alliances_to_bind_carrefour_card)
                )
            }

            // Kind 2 rebinds the card view with false, the same value the unlink toast passes when
            // its animation ends.
            2 -> TaldeTroAlliancesFragment.bindCarrefourCard(fragment, false)

            // Kind 3 is the dialog's unlink choice: after tracking, loading is shown before the
            // view model is asked to unlink the card.
            3 -> {
                val viewModel = fragment.viewModel
                val alliance = fragment.alliances?.let { list ->
                    if (fragment.selectedIndex < list.size) list[fragment.selectedIndex] else null
                }
                viewModel.sendNavigationEvent(
                    "clic icono",
                    "vas a desvincular tu tarjeta carrefour_devincular tarjeta",
                    alliance
                )
                fragment.showLoading()
                fragment.alliances?.let { list ->
                    val idCard = list[fragment.selectedIndex].id
                    // Without a card id no unlink request is made; a null user id is replaced by
                    // an empty string.
                    if (idCard != null) {
                        val model = fragment.viewModel
                        model.unlinkCarrefour(idCard, fragment.user.id ?: "")
                    }
                }
            }

            // Kind 4 only tracks the dialog's close click; the else branch tracks the same unlink
            // label as kind 3 but sends no request.
            4 -> {
                val viewModel = fragment.viewModel
                val alliance = fragment.alliances?.let { list ->
                    if (fragment.selectedIndex < list.size) list[fragment.selectedIndex] else null
                }
                viewModel.sendNavigationEvent(
                    "clic icono",
                    "vas a desvincular tu tarjeta carrefour_cerrar",
                    alliance
                )
            }

            else -> {
                val viewModel = fragment.viewModel
                val alliance = fragment.alliances?.let { list ->
                    if (fragment.selectedIndex < list.size) list[fragment.selectedIndex] else null
                }
                viewModel.sendNavigationEvent(
                    "clic icono",
                    "vas a desvincular tu tarjeta carrefour_devincular tarjeta",
                    alliance
                )
            }
        }
    }
}
