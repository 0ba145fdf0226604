/*
 * Dismisses the held ActionDialogFragment whenever its view is clicked.
 */
package app.dialog2

import android.view.View

class DismissClickListener(
    private val dialog: ActionDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
