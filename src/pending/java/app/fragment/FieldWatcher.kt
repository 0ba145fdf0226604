package app.fragment

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import app.country.CountryCode
import app.dialog.applyFocusStrokeBackground
import app.dialog.applyStrokeBackground
import app.dialog.clearError
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showView
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import app.phone.PhoneUtils
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.hbb20.CountryCodePicker

/**
 * One TextWatcher serves several fields; kind picks the behaviour and fixes the runtime types of
 * target and source. A wrong pairing fails with ClassCastException on the first edit.
 */
class FieldWatcher(val kind: Int, var target: Any?, val source: Any?) : TextWatcher {

    // Detects the country from the area code typed into the picker's number field.
    constructor(picker: CountryCodePicker) : this(1, null, picker)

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
        when (kind) {
            0 -> {
                (target as PerfilNFragment).binding.tilDni.clearError().also {
                    (target as PerfilNFragment).binding.tvErrorDni.makeInvisible()
                }
            }
            else -> return
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            else -> return
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // This reads the field's text rather than sequence, so the fragment's etDni is
                // assumed to be the watched field.
                val length = (target as PerfilNFragment).binding.etDni.text.toString().length
                // An empty field restores the adapter highlight and the plain strokes; any text
                // switches to the focus styling.
                if (length > 0) {
                    (source as DocumentTypeAdapter).apply {
                        highlighted = false
                        notifyDataSetChanged()
                    }
                    (target as PerfilNFragment).binding.spDocument.applyFocusStrokeBackground()
                    (target as PerfilNFragment).binding.tilDni.tintInputLayoutFocus()
                } else {
                    (source as DocumentTypeAdapter).apply {
                        highlighted = true
                        notifyDataSetChanged()
                    }
                    (target as PerfilNFragment).binding.spDocument.applyStrokeBackground()
                    (target as PerfilNFragment).binding.tilDni.tintInputLayout()
                }
            }
            1 -> {
                val countryCode = CountryCodePicker.a(source as CountryCodePicker)
                if (countryCode != null) {
                    // target caches the last text seen, so an unchanged sequence is not processed
                    // twice. Detection runs only while source.q1 is set.
                    if ((target == null || target != sequence.toString()) && source.q1) {
                        if (source.B1 != null) {
                            val phone: String = source.getEditText_registeredCarrierNumber().getText().toString()
                            // The raw text may hold separators, so its length is checked first as
                            // a cheap filter and the digit count is checked again below.
                            if (phone.length >= source.B1.b) {
                                val phoneDigits: String = PhoneUtils.extractDigits(phone)
                                if (phoneDigits.length >= source.B1.b) {
                                    // The first source.B1.b digits form the area code. With b = 3
                                    // and "612 345", the code is "612".
                                    val code: String = phoneDigits.substring(0, source.B1.b)
                                    // source.r1 holds the last code looked up, so the country
                                    // lookup runs once per new prefix rather than on every
                                    // keystroke.
                                    if (code != source.r1) {
                                        val countryCodeMatch: CountryCode = source.B1.a(source.h, source.getLanguageToApply(), code)
                                        if (countryCodeMatch != countryCode) {
                                            // These flags are set before setSelectedCountry so the
                                            // picker can keep the cursor where the user was typing
                                            // when the country changes.
                                            source.t1 = true
                                            source.s1 = Selection.getSelectionEnd(sequence)
                                            source.setSelectedCountry(countryCodeMatch)
                                        }
                                        source.r1 = code
                                    }
                                }
                            }
                        }
                        // This is stored even when no lookup ran, so the next call compares
                        // against the latest text.
                        target = sequence.toString()
                    }
                }
            }
            2 -> {
                // target is the Boolean enable flag here; any non-true value hides the button.
                // sequence must not be null or this throws.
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
