package app.ui2

import app.forms.CountryCodePicker2
import app.forms.FormFieldKind
import app.ui.textfield.ReducerEvent
import com.welnevo.xmartplace.ui.components.GowTextField
import writer.AppPreferences

/**
 * Puts the phone-prefix picker (CountryCodePicker2, the short country list, Portugal in it: its
 * callers' forms, MB WAY's among them, serve Portugal) on a form field and keeps it as the field's
 * payload; onEvent hears the taps and focus on the field. A null default country selects the
 * user's country (AppPreferences', Spain when none is stored).
 */
object CountryCodeSelector {
    @JvmStatic
    fun setup(field: GowTextField, defaultCountry: String?, onEvent: (ReducerEvent) -> Unit): CountryCodePicker2 {
        val picker = CountryCodePicker2(field, FormFieldKind.PHONE_CODE, defaultCountry ?: AppPreferences.getCountry(), true, onEvent)
        field.payload = picker
        return picker
    }

    @JvmStatic
    fun createPicker(field: GowTextField, defaultCountry: String?, onEvent: (ReducerEvent) -> Unit): CountryCodePicker2 =
        setup(field, defaultCountry, onEvent)
}
