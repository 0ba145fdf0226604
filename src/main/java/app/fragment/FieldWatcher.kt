/*
 * Routes TextWatcher callbacks by the integer kind, casting the untyped target and source to the
 * types each kind expects. Kind 0 serves etDni on a PerfilNFragment: after an edit it clears the
 * field's errors, and on each change it switches the DocumentTypeAdapter highlight, spinner stroke
 * and layout tint depending on whether the field is empty. Kind 2 shows an ImageButton only while
 * there is text and target is true. Every other kind copies an AutoCompleteTextView hint into a
 * GowTextField label while text is present. A kind paired with the wrong target or source types
 * throws ClassCastException on the first edit.
 */
package app.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import app.dialog.applyFocusStrokeBackground
import app.dialog.applyStrokeBackground
import app.dialog.clearError
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment

/**
 * target is a var, so for kind 2 the owner can later replace the true flag to keep the button
 * hidden without swapping the watcher.
 */
class FieldWatcher(val kind: Int, var target: Any?, val source: Any?) : TextWatcher {

    private fun onCodeEntered(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onNumberTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onValueEdited(editable: Editable?) {
    }

    private fun onNameEdited(editable: Editable?) {
    }

    private fun onDigitsEdited(editable: Editable?) {
    }

    private fun onSearchEntered(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onQueryTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Only kind 0 reacts after the edit; every other kind returns without work.
        when (kind) {
            0 -> {
                (target as PerfilNFragment).binding.tilDni.clearError().also {
                    (target as PerfilNFragment).binding.tvErrorDni.makeInvisible()
                }
            }
            else -> return
        }
    }

    /**
     * No kind does anything before a change.
     */
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            else -> return
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Kinds other than 0 and 2, including 1, use the last branch: the label becomes the hint
        // while text exists and null once it is empty.
        when (kind) {
            0 -> {
                // The length comes from etDni's current text, not from the callback's sequence;
                // deleting the last character gives 0 and takes the else branch.
                val length = (target as PerfilNFragment).binding.etDni.text.toString().length
                if (length > 0) {
                    (source as DocumentTypeAdapter).apply {
                        // While there is text, the adapter's highlight is turned off and
                        // notifyDataSetChanged redraws its rows, and the spinner and layout take
                        // the focused styling.
                        highlighted = false
                        notifyDataSetChanged()
                    }
                    (target as PerfilNFragment).binding.spDocument.applyFocusStrokeBackground()
                    (target as PerfilNFragment).binding.tilDni.tintInputLayoutFocus()
                } else {
                    (source as DocumentTypeAdapter).apply {
                        // While the field is empty, the highlight is turned back on and the plain
                        // stroke and tint are restored; both branches run on every keystroke, not
                        // only when the length crosses zero.
                        highlighted = true
                        notifyDataSetChanged()
                    }
                    (target as PerfilNFragment).binding.spDocument.applyStrokeBackground()
                    (target as PerfilNFragment).binding.tilDni.tintInputLayout()
                }
            }
            2 -> {
                // sequence!! throws on a null sequence, and target == true is false for any other
                // value, including null; typing "a" with target true shows the button, and
                // clearing back to "" hides it.
                if (sequence!!.length > 0 && target == true) {
                    (source as ImageButton).showView()
                } else {
                    (source as ImageButton).hideView()
                }
            }
            else -> {
                (target as GowTextField).label = if (sequence != null && sequence.length > 0) {
                    (source as AutoCompleteTextView).hint
                } else null
            }
        }
    }
}
