/*
 * Handles clicks on the saving error screen. Mode 0 opens the loyalty configuration screen, the
 * same target as the back key there, and any other mode pops back.
 */
package app.saving

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.saving.SavingErrorFragment

class SavingErrorClickListener(val fragment: SavingErrorFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.findNavController().navigate(R.id.action_savingFragment_to_loyaltyConfigurationFragment, null, null)
            else -> fragment.findNavController().popBackStack()
        }
    }
}
