package app.card.options

import android.view.View
import app.dialog2.MessageDialog

/**
 * One click listener for several screens; behavior picks what the click does with the two
 * objects it was built with: 29, the error dialog's accept button, closes the dialog (fragment)
 * and runs the screen's listener (parent).
 */
class ClickDispatcher(val behavior: Int, val fragment: Any?, val parent: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (behavior) {
            29 -> {
                (fragment as MessageDialog).dismiss()
                (parent as () -> Unit).invoke()
            }
        }
    }
}
