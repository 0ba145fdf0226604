package ui.listeners

import android.view.View
import app.dialog2.PaymentDialogFragment
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment

// Shared click handler; [type] selects what [ins] is and what the click does.
class ClickListener(private val ins: Any?, private val type: Int): View.OnClickListener {
    /**
     * Each type value requires ins to be of the type cast in its branch; a mismatch throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (type) {
            15 -> {
                ins as OnBoardingFragment
                ins.showInfoDialog()
            }
            26 -> {
                ins as PaymentDialogFragment
                ins.dismiss()
            }
            27 -> {
                ins as PaymentDialogFragment
                val aler = ins.getDialog()
                // getDialog() is null before the dialog is created or after it is torn down.
                if (aler != null) {
                    aler.cancel()
                }
            }
            28 -> {
                ins as PaymentDialogFragment
                val aler = ins.getDialog()
                if (aler != null) {
                    aler.cancel()
                }
            }
            else -> {
                // Any type not matched above must be a PaymentDialogFragment, or the cast throws.
                ins as PaymentDialogFragment
                val aler = ins.getDialog()
                if (aler != null) {
                    aler.cancel()
                }
            }
        }
    }
}
