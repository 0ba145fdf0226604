package app.ui2

import app.forms.CountryCodePicker2
import app.forms.FormFieldKind
import app.ui.textfield.ReducerEvent
import com.welnevo.xmartplace.ui.components.GowTextField

/**
 * Puts the phone-prefix picker (CountryCodePicker2, the short country list) on a form field and
 * keeps it as the field's payload; onEvent hears the taps and focus on the field. A null default
 * country selects Spain.
 */
object CountryCodeSelector {
    @JvmStatic
    fun setup(field: GowTextField, defaultCountry: String?, onEvent: (ReducerEvent) -> Unit): CountryCodePicker2 {
        val picker = CountryCodePicker2(field, FormFieldKind.PHONE_CODE, defaultCountry ?: "ES", false, onEvent)
        field.payload = picker
        return picker
    }

    @JvmStatic
    fun createPicker(field: GowTextField, defaultCountry: String?, onEvent: (ReducerEvent) -> Unit): CountryCodePicker2 =
        setup(field, defaultCountry, onEvent)
}
