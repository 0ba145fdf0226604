package app.home

import androidx.navigation.fragment.findNavController
import app.dialog.hideKeyboard
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment

/**
 * Each instance binds one home action to a fixed index, so a caller holds a plain () -> Any and
 * the index picks the branch. Indices 0, 5, 6 and 10 lead to the same destination, and so do 4 and
 * 7. Any index outside 0 to 11 only hides the keyboard.
 */
class HomeActions(val fragment: HomeFragment, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when(index) {
            1 -> fragment.pendingAction()
            2 -> fragment.promotionsViewModel.loadPromotions()
            3 -> fragment.findNavController().navigate(
                R.id.action_homeFragment_to_taldeTroCollaboratorsFragment
            )
            else -> fragment.requireActivity().hideKeyboard()
        }
        // The result always carries no value, which the () -> Any signature requires.
        return Unit
    }
}
