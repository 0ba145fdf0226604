/*
 * Handles clicks on the alliances fragment by kind: kind 0 tracks the close click with the
 * selected alliance, which is null when the list is missing or the index is out of range, then
 * pops the back stack; every other kind starts unlinking the Carrefour card.
 */
package app.loyalty.lambda

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment

/**
 * Click listener of [TaldeTroAlliancesFragment]. [kind] 0 tracks the close
 * click and navigates back, any other value calls
 * [TaldeTroAlliancesFragment.unlinkCarrefourCard].
 */
class AllianceClickListener(
    private val fragment: TaldeTroAlliancesFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val alliance = fragment.alliances?.let { list ->
                    if (fragment.selectedIndex < list.size) list[fragment.selectedIndex] else null
                }
                viewModel.sendNavigationEvent("clic icono", "alianzas del club_cerrar", alliance)
                fragment.findNavController().popBackStack()
            }

            else -> fragment.unlinkCarrefourCard()
        }
    }
}
