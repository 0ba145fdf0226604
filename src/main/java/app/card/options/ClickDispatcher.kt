package app.card.options

import app.ui.binding.ElectricChargeQRReaderBinding
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialog2.MessageDialog

/**
 * One click listener for several screens; behavior picks what the click does with the two
 * objects it was built with: 0, the card-updated dialog's accept button, closes the dialog and
 * goes back from the card options screen (parent); 3, the QR reader's serial field error icon
 * (fragment is its binding), clears the error and lets the reader scan again (parent); 29, the error dialog's accept button, closes the dialog (fragment)
 * and runs the screen's listener (parent).
 */
class ClickDispatcher(val behavior: Int, val fragment: Any?, val parent: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (behavior) {
            0 -> {
                (fragment as MessageDialog).dismiss()
                (parent as Fragment).findNavController().popBackStack()
            }
            3 -> {
                (fragment as ElectricChargeQRReaderBinding).rcInitInput.error = null
                (parent as ElectricChargeQRReaderFragment).scanningState.value = true
            }
            29 -> {
                (fragment as MessageDialog).dismiss()
                (parent as () -> Unit).invoke()
            }
        }
    }
}
