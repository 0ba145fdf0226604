/*
 * Handles key events on a fragment's view by mode. In mode 0, releasing the back key on a
 * SavingErrorFragment opens the loyalty configuration screen and consumes the event. In any other
 * mode, each event goes to a RfidRequestCardFragment's view model and is not consumed.
 */
package app.saving

import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingErrorFragment

class RfidBackKeyListener(val fragment: AnalyticsHelper<*>, val mode: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (mode) {
            0 -> {
                // The mode must match the fragment's type, or this cast throws ClassCastException.
                val savingErrorFragment = fragment as SavingErrorFragment
                // Only the release navigates, so one press acts once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    savingErrorFragment.findNavController().navigate(R.id.action_savingFragment_to_loyaltyConfigurationFragment, null, null)
                    return true
                }
                // Returning false leaves other key events unconsumed, so default handling still
                // runs for them.
                return false
            }
            else -> {
                val rfidRequestCardFragment = fragment as RfidRequestCardFragment
                rfidRequestCardFragment.viewModel.onKeyEvent(v, event)
                return false
            }
        }
    }
}
