package app.cancels

import android.content.DialogInterface
import app.dialog2.PaymentDialogFragment

/**
 * A delete confirmation dialog cancelled by back press or an outside touch: runs the dialog's
 * cancel action (kept in extra). Kind 1 is the card dialog, 2 the payment method dialog.
 */
class CancelListener(private val fragment: PaymentDialogFragment, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        (fragment.extra as () -> Unit).invoke()
    }
}
