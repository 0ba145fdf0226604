package app.forms

import android.view.View
import android.widget.AdapterView

/**
 * The meaning of controller depends on kind: 0 means AutoCompleteController, 1 means
 * CountryCodePicker2, any other the form's drop-down picker (androidx.recyclerview.widget.DropdownController). A mismatch
 * throws ClassCastException on click.
 */
class ItemClickRouter(private val controller: Any, private val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> (controller as AutoCompleteController).onItemClickListener(position, id)
            1 -> {
                // Items must be the maps built by populateDropdown; rows without "nameCode" are
                // ignored.
                val item = parent?.getItemAtPosition(position) as Map<*, *>
                val nameCode = item["nameCode"]

                if (nameCode != null) {
                    (controller as CountryCodePicker2).selectCountry(nameCode as String, false)
                    // Rebuilds the dropdown and re-registers listeners after a selection.
                    controller.populateDropdown()
                }
            }
            else -> (controller as androidx.recyclerview.widget.DropdownController).onItemClickListener(position)
        }
    }
}
