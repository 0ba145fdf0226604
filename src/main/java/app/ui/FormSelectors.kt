package app.ui

import app.forms.CountryCodePicker2
import app.ui2.CountryCodeSelector
import app.ui2.DocumentTypeSelector
import com.welnevo.xmartplace.ui.components.GowTextField

/**
 * The phone-prefix picker on [field] (CountryCodeSelector; a null default country selects the user's):
 * each time the user works the field, [onCodeSelected] gets the prefix it shows.
 */
fun setupCountryCodeSelector(field: GowTextField, defaultCountry: String?, onCodeSelected: (String) -> Unit): CountryCodePicker2 =
    CountryCodeSelector.setup(field, defaultCountry) { onCodeSelected(field.text) }

/** The document type list on [field] (DocumentTypeSelector): the item at [selected] is chosen at once. */
fun <T> setupDocumentTypeSelector(selected: Int, field: GowTextField, items: List<T>, onItemSelected: (T) -> Unit, transform: (T) -> String) =
    DocumentTypeSelector.setup(selected, field, items, onItemSelected, transform)
