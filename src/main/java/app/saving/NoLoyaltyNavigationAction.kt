/*
 * Adapts a navigation step to a no-argument function so it can serve as a Compose click handler.
 * Each call navigates the fragment's nav controller to the stored direction.
 */
package app.saving

import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.saving.SavingNoLoyaltyFragment
import app.saving.SavingNoLoyaltyToLoyaltyArgs as SavingNoLoyaltyDirection

class NoLoyaltyNavigationAction(private val fragment: SavingNoLoyaltyFragment, private val action: SavingNoLoyaltyDirection, private val mode: Int) :
    Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigate(action)
    }
}
