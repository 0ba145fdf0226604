package app.addcard

import android.view.View
import androidx.lifecycle.LiveData
import app.forms.AutoCompleteController
import app.forms.CountryCodePicker2
import app.rfid.presentation.ValidationResultValid
import app.ui.textfield.ReducerEvent
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import java.util.Locale

/**
 * Focus listener shared by the add-card form fields. [kind] selects the behaviour:
 *
 * - [KIND_CARD_FLIP]: [owner] is the fragment, [payload] a [CardField]. On focus, highlights the
 *   field on the card view; on blur, passes every field view of the card to `tintViews(.., false)`.
 * - [KIND_FIELD_VALIDATE]: [owner] is a [GowTextField], [payload] its validation LiveData. On blur,
 *   shows the error message unless the current value is [ValidationResultValid].
 * - [KIND_AUTOCOMPLETE_FUZZY]: [owner] is a [GowTextField], [payload] an [AutoCompleteController].
 *   On focus, dispatches `ON_FOCUS`; on blur, dismisses the dropdown and selects the option that
 *   matches the controller's text (case-insensitive), otherwise the initial selection.
 * - any other kind: [owner] is a [GowTextField], [payload] a [CountryCodePicker2]. On focus,
 *   dispatches `ON_FOCUS` to the picker's callback; on blur, selects the country for the typed
 *   text, refreshes the dropdown and dismisses it.
 */
class AddCardFocusListener(
    val kind: Int,
    val owner: Any,
    val payload: Any
) : android.view.View.OnFocusChangeListener {
    /**
     * The casts of owner and payload are unchecked against kind; a mismatched pair throws
     * ClassCastException on the first focus change, not at construction.
     */
    override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
        when (kind) {
            KIND_CARD_FLIP -> {
                val fragment = owner as AddIngenicoCardFragment
                val cardField = payload as CardField
                if (hasFocus) {
                    fragment.binding.bankCardHighlight.flipCard(cardField)
                } else {
                    val bankCardHighlight = fragment.binding.bankCardHighlight
                    val tintList = arrayListOf<View>()
                    for (v in bankCardHighlight.fieldsViewMap.values) tintList += v
                    // Blur always untints every field view on the card, not just the one for this
                    // field, so no highlight stays behind after the focus moves off the card.
                    with(bankCardHighlight) { tintList.tintViews(false) }
                }
            }
            KIND_FIELD_VALIDATE -> {
                val textField = owner as GowTextField
                val liveData = payload as LiveData<*>
                if (!hasFocus) {
                    // A null value (nothing validated yet) is not ValidationResultValid, so
                    // leaving an untouched field shows its error.
                    textField.errorMessageVisible = liveData.value != ValidationResultValid
                }
            }
            KIND_AUTOCOMPLETE_FUZZY -> {
                val textField = owner as GowTextField
                val controller = payload as AutoCompleteController
                if (hasFocus) {
                    controller.sendClickAnalytics(ReducerEvent.ON_FOCUS)
                } else {
                    // The dropdown is dismissed before selecting, so selectItem does not run with
                    // the suggestion list still open.
                    textField.textContainer?.dismissDropDown()
                    val opts = controller.options
                    // Comparison lowercases both sides with Locale.ROOT so the match does not
                    // depend on the device language; a null text never equals an option, so it
                    // falls back to initialSelection.
                    val matchIdx = opts.indexOfFirst { opt ->
                        opt.lowercase(Locale.ROOT) ==
                            controller.gowTextField.text?.lowercase(Locale.ROOT)
                    }
                    // indexOfFirst returns -1 when nothing matches, including when options is
                    // empty.
                    val target = if (matchIdx >= 0) matchIdx else controller.initialSelection
                    controller.selectItem(target)
                }
            }
            else -> { // country picker
                val textField = owner as GowTextField
                val picker = payload as CountryCodePicker2
                if (hasFocus) {
                    picker.onCountrySelected?.invoke(ReducerEvent.ON_FOCUS)
                } else {
                    // With no textContainer, blur does nothing: no country is selected and no
                    // dropdown is touched.
                    textField.textContainer?.apply {
                        // The picker is refilled after selectCountry so the list reflects the new
                        // selection before it is dismissed.
                        picker.selectCountry(text.toString(), true)
                        picker.populateDropdown()
                        dismissDropDown()
                    }
                }
            }
        }
    }

    companion object {
        const val KIND_CARD_FLIP = 0
        const val KIND_FIELD_VALIDATE = 1
        const val KIND_AUTOCOMPLETE_FUZZY = 2
    }
}
