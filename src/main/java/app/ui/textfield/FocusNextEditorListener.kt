/*
 * Moves focus to the next view below the text field when the keyboard's Next action fires and
 * reports the action as handled; every other action returns false, so default handling still
 * applies.
 */
package app.ui.textfield

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welnevo.xmartplace.ui.components.GowTextField

class FocusNextEditorListener(val textField: GowTextField) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val result = if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // When no view lies below, focusSearch gives null and focus stays put, but true is
            // still returned.
            textField.focusSearch(View.FOCUS_DOWN)?.requestFocus()
            true
        } else {
            false
        }
        return result
    }
}
