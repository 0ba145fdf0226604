/*
 * Turns a GowTextField into a picker over a short fixed list of countries, showing either the
 * "+code" or the country name. buildCountryList picks the countries from the library's
 * Spanish-language list. populateDropdown wraps each country as a map of strings and wires the
 * field's listeners. selectCountry finds a country by name code or phone code, stores it in
 * selectedCountry, and updates the flag icon and the text. The init block selects the default
 * country synchronously, while the layout changes posted to the main looper run afterwards.
 */
package app.forms

import android.content.Context
import android.os.Handler
import androidx.core.content.res.ResourcesCompat
import app.addcard.AddCardFocusListener
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import app.dialog2.ClickHandler
import app.saving.ClickAction
import app.ui.textfield.ReducerEvent
import app.dialog.dpToPx
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField
import kotlin.math.roundToInt

class CountryCodePicker2(
    val gowTextField: GowTextField,
    val method: FormFieldKind,
    defaultCountry: String,
    val includePortugal: Boolean,
    val onCountrySelected: ((ReducerEvent) -> Unit)?
) {
    val context: Context = gowTextField.context
    /**
     * Stays null until a lookup in selectCountry matches.
     */
    var selectedCountry: CCPCountry? = null

    init {
        if (method == FormFieldKind.PHONE_CODE) {
            // Only the phone-code form gets the extra view from DeferredAction kind 0; it runs
            // after the constructor, not during it.
            Handler(context.mainLooper).post(DeferredAction(this, 0))
        }

        Handler(context.mainLooper).post(DeferredAction(this, 1))
        populateDropdown()
        // The default is matched by name code, for example "ES".
        selectCountry(defaultCountry, false)
    }

    fun populateDropdown() {
        // Rebuilt from the library on every call.
        val countryList = buildCountryList()

        val mappedList = ArrayList<Map<String, String>>(countryList.size)
        val iterator = countryList.iterator()
        while (iterator.hasNext()) {
            val country = iterator.next()
            // Only strings are kept, so the flag resource id is stored as its decimal text;
            // ItemClickRouter reads "nameCode" back out of these maps.
            mappedList.add(
                mapOf(
                    "image" to country.flagID.toString(),
                    "name" to country.name,
                    "nameCode" to country.nameCode,
                    "phoneCode" to "+" + country.phoneCode
                )
            )
        }

        val dropdownItems = ArrayList(mappedList)

        gowTextField.setOnFocusChangeListener(AddCardFocusListener(3, gowTextField, this))
        gowTextField.setOnClickListener(ClickAction(gowTextField, this, dropdownItems, 12))

        val textContainer = gowTextField.getTextContainer()

        if (textContainer != null) {
            textContainer.setDropDownAnchor(gowTextField.id)
            textContainer.setOnClickListener(ClickHandler(this, 13))
            // On an item click, kind 1 selects the country by its name code and then calls this
            // method again, which rebuilds the list and reinstalls these listeners.
            textContainer.setOnItemClickListener(ItemClickRouter(this, 1))
        }
    }

    fun selectCountry(code: String, byPhoneCode: Boolean) {
        val country = if (byPhoneCode) {
            // Phone codes are compared without the "+": "34" and "+34" both select Spain (the
            // callers hand in the prefix as the field, the form and the profile hold it, "+34").
            buildCountryList().firstOrNull { it.phoneCode == code.removePrefix("+") }
        } else {
            // "FR" picks France; a code not among the five or six listed countries gives null.
            buildCountryList().firstOrNull { it.nameCode == code }
        }

        // When nothing matches, the previous selection, icon and text are all left unchanged.
        if (country != null) {
            selectedCountry = country

            gowTextField.icon = (
                ResourcesCompat.getDrawable(
                    gowTextField.context.resources,
                    country.flagID,
                    null
                )
            )

            gowTextField.updateStartIconLayout(
                gowTextField.context.dpToPx(22.0f).roundToInt(),
                gowTextField.context.dpToPx(16.0f).roundToInt(),
                gowTextField.context.resources.getDimension(R.dimen.country_code_start_icon_margin).roundToInt()
            )

            // Ordinal 0 shows "+34"-style text and ordinal 1 shows the country name; any other
            // ordinal throws.
            val displayText = when (method.ordinal) {
                0 -> "+" + country.phoneCode
                1 -> country.name
                else -> throw NoWhenBranchMatchedException()
            }

            // Written only when it changes: the field's text watchers (the join form's prefix, bound
            // two ways to the code that selects it here) would otherwise hand it back for ever.
            if (gowTextField.text != displayText) gowTextField.setText(displayText)
        }
    }

    fun buildCountryList(): ArrayList<CCPCountry> {
        // Names come back in Spanish, and they are what ordinal 1 displays.
        val allCountries = CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.SPANISH)

        // first throws NoSuchElementException if the library list lacks any of these codes.
        val spain = allCountries.first { it.nameCode == "ES" }
        val france = allCountries.first { it.nameCode == "FR" }
        val germany = allCountries.first { it.nameCode == "DE" }
        val poland = allCountries.first { it.nameCode == "PL" }
        val uk = allCountries.first { it.nameCode == "GB" }

        // This order is the dropdown order: Spain first, then Portugal when it is included, then
        // France, Germany, Poland and the UK.
        return if (includePortugal) {
            val portugal = allCountries.first { it.nameCode == "PT" }
            arrayListOf(spain, portugal, france, germany, poland, uk)
        } else {
            arrayListOf(spain, france, germany, poland, uk)
        }
    }
}
