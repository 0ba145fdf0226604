package app.forms

import android.content.Context
import android.os.Handler
import androidx.core.content.res.ResourcesCompat
import app.addcard.AddCardFocusListener
import rules.CountryCode2
import app.countries.QrPendingState
import app.dialog2.ClickHandler
import app.saving.ClickAction
import app.util.dp
import com.welnevo.xmartplace.ui.components.GowTextField
import kotlin.math.roundToInt

/**
 * Country picker limited to a fixed short list. method selects whether the phone code or the
 * country name is displayed.
 */
class CountryCodePicker2(
    val gowTextField: GowTextField,
    val method: FormFieldKind,
    defaultCountry: String,
    val includePortugal: Boolean,
    val onCountrySelected: ((CountryCode2) -> Unit)?
) {
    val context: Context = gowTextField.context
    var selectedCountry: CountryCode2? = null

    init {
        // The extra layout view is only added for phone-code fields, after construction.
        if (method == FormFieldKind.PHONE_CODE) {
            Handler(context.mainLooper).post(DeferredAction(this, 0))
        }

        Handler(context.mainLooper).post(DeferredAction(this, 1))
        populateDropdown()
        // An unknown defaultCountry leaves selectedCountry null and the text unchanged.
        selectCountry(defaultCountry, false)
    }

    fun populateDropdown() {
        val countryList = buildCountryList()

        // Sized to the country list, then filled with one map per country. The keys must match
        // those ItemClickRouter reads.
        val mappedList = ArrayList<Map<String, String>>(Kd.z_2.k(countryList))
        val iterator = countryList.iterator()
        while (iterator.hasNext()) {
            val country = iterator.next()
            mappedList.add(
                Kd.V_2.g(
                    "image" to country.flagResId().toString(),
                    "name" to country.name,
                    "nameCode" to country.isoCode,
                    "phoneCode" to "+" + country.phoneCode
                )
            )
        }

        // The cast assumes the conversion keeps an ArrayList of string maps.
        val dropdownItems = Kd.J_2.R(mappedList) as ArrayList<Map<String, String>>

        gowTextField.setOnFocusChangeListener(AddCardFocusListener(3, gowTextField, this))
        gowTextField.setOnClickListener(ClickAction(gowTextField, this, dropdownItems, 12))

        val textContainer = gowTextField.textContainer

        if (textContainer != null) {
            textContainer.setDropDownAnchor(gowTextField.id)
            textContainer.setOnClickListener(ClickHandler(this, 13))
            textContainer.setOnItemClickListener(ItemClickRouter(this, 1))
        }
    }

    fun selectCountry(code: String, byPhoneCode: Boolean) {
        val country = if (byPhoneCode) {
            // Phone codes are compared without the "+", for example "34" rather than "+34".
            buildCountryList().firstOrNull { it.phoneCode == code }
        } else {
            buildCountryList().firstOrNull { it.isoCode == code }
        }

        // Unmatched codes are silently ignored and the previous selection is kept.
        if (country != null) {
            selectedCountry = country

            gowTextField.setIcon(
                ResourcesCompat.getDrawable(
                    gowTextField.context.resources,
                    country.flagResId(),
                    null
                )
            )

            gowTextField.updateStartIconLayout(
                gowTextField.context.dp(22.0f).roundToInt(),
                gowTextField.context.dp(16.0f).roundToInt(),
                gowTextField.context.resources.getDimension(2131165306).roundToInt()
            )

            // This depends on the enum order: ordinal 0 shows "+34"-style text, 1 shows the name,
            // and any other value throws.
            val displayText = when (method.ordinal) {
                0 -> "+" + country.phoneCode
                1 -> country.name
                else -> throw NoWhenBranchMatchedException()
            }

            gowTextField.setText(displayText)
        }
    }

    /**
     * This is rebuilt on every call. first throws NoSuchElementException if any listed ISO code is
     * missing from the localized list.
     */
    fun buildCountryList(): ArrayList<CountryCode2> {
        val allCountries = CountryCode2.forLanguage(context, QrPendingState.SPANISH)

        val spain = allCountries.first { it.isoCode == "ES" }
        val france = allCountries.first { it.isoCode == "FR" }
        val germany = allCountries.first { it.isoCode == "DE" }
        val poland = allCountries.first { it.isoCode == "PL" }
        val uk = allCountries.first { it.isoCode == "GB" }

        // The order is fixed, with Spain always first and Portugal second when included.
        return if (includePortugal) {
            val portugal = allCountries.first { it.isoCode == "PT" }
            arrayListOf(spain, portugal, france, germany, poland, uk)
        } else {
            arrayListOf(spain, france, germany, poland, uk)
        }
    }
}
