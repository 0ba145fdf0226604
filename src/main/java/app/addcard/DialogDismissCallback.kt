package app.addcard

import android.app.Dialog
import app.dialog2.ButtonDialogFragment

/**
 * Dialog callback that dismisses [dialog]; every [kind] behaves the same.
 */
class DialogDismissCallback(
    val dialog: ButtonDialogFragment,
    val kind: Int
) : Function1<Dialog?, Unit> {
    override fun invoke(clickedDialog: Dialog?) {
        // The dialog passed in is ignored; the captured ButtonDialogFragment is always the one
        // dismissed.
        dialog.dismiss()
    }
}
