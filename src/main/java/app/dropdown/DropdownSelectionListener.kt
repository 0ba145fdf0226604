package app.dropdown

import android.view.View
import android.widget.AdapterView
import app.forms.AutoCompleteController

/**
 * Item-selected listener of the dropdown fields: the chosen row becomes the selection of the
 * AutoCompleteController that target holds (the one kind the fields create, 1).
 */
class DropdownSelectionListener(private val target: Any, private val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (target as AutoCompleteController).selectItem(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
