/*
 * Text watcher that inserts a mask's fixed characters while the user types forward, and tints the
 * TextInputLayout by whether the field has text. beforeTextChanged records whether the change
 * removes characters, and afterTextChanged skips masking in that case. The isUpdating flag stops
 * the watcher from masking again when its own edits to the text call it back.
 */
package app.ui.base

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import app.dialog.clearError
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class MaskTextWatcher(
    val mask: String?,
    private val layout: TextInputLayout,
    private val editText: EditText,
    private val mode: Int
) : TextWatcher {
    /**
     * True while afterTextChanged edits the text. A nested callback caused by append or insert
     * returns at once instead of masking again.
     */
    private var isUpdating: Boolean = false
    private var isDeleting: Boolean = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A change is a deletion when it removes more characters than it adds, so backspacing over
        // a fixed character does not add it back.
        isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = when (mode) {
            // Mode 0 requires the EditText to be a TextInputEditText, or the cast throws.
            0 -> (editText as TextInputEditText).text.toString().length
            else -> editText.text.toString().length
        }

        if (length > 0) {
            layout.tintInputLayoutFocus()
        } else {
            layout.tintInputLayout()
        }
    }

    // Adds the mask's fixed characters ('#' marks a user digit) while typing forward
    override fun afterTextChanged(s: Editable) {
        layout.clearError()
        // With a null mask, only the error is cleared and no characters are added.
        if (mask == null || isUpdating || isDeleting) return
        isUpdating = true
        var userInputPos = s.length
        if (userInputPos > 0) {
            val currentInputFilters = s.filters
            // Clears the filters for a moment so that a length or input filter cannot reject the
            // mask character; they are restored right after.
            s.filters = emptyArray()
            // Example with mask "##/##": typing "12" gives length 2, mask[2] is '/', and "12/"
            // results. If the text is "123", mask[3] is '#' and mask[2] is '/', so "/" is inserted
            // at 2, giving "12/3". At most one character is added per call, and text at or beyond
            // the mask length is left alone.
            if (userInputPos < mask!!.length) {
                if (mask!![userInputPos] != '#') {
                    s.append(mask!![userInputPos])
                } else if (mask!![--userInputPos] != '#') {
                    s.insert(userInputPos, mask, userInputPos, userInputPos + 1)
                }
            }
            s.filters = currentInputFilters
        }
        isUpdating = false
    }
}
