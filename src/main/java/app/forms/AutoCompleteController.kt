/*
 * Turns a GowTextField into a read-only dropdown over the options array, with values as a parallel
 * array read by the same index. The optional initial selection runs first, then the adapter,
 * styling and listeners are installed on the inner text container. Item clicks are forwarded
 * through ItemClickRouter to onItemClickListener without calling selectItem, so the caller's
 * callback decides what gets selected.
 */
package app.forms

import android.os.Handler
import android.util.TypedValue
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import app.addcard.AddCardFocusListener
import app.dropdown.DropdownSelectionListener
import app.screens.ClickHandler
import app.ui.textfield.ReducerEvent
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.components.GowTextField

class AutoCompleteController(
    val gowTextField: GowTextField,
    val options: Array<String>,
    val values: Array<String>?,
    shouldSelect: Boolean,
    val initialSelection: Int,
    val onItemSelectedListener: (String?) -> Unit,
    val onItemClickListener: (Int, Long) -> Unit,
    val sendClickAnalytics: (ReducerEvent) -> Unit
) {

    init {
        if (shouldSelect) {
            // Runs before any listener below is installed.
            selectItem(initialSelection)
        }

        val context = gowTextField.context

        // Posted to the main looper, so the flag is set after the constructor returns.
        Handler(context.mainLooper).post({ gowTextField.isDropdown = true })

        val dropdownAdapter = ArrayAdapter(context, R.layout.item_rfid_place_prediction, options)

        gowTextField.setOnFocusChangeListener(AddCardFocusListener(2, gowTextField, this))
        gowTextField.setOnClickListener(ClickHandler(8, gowTextField, this))

        val textContainer = gowTextField.getTextContainer()

        // With no text container, no adapter or item listeners are attached and the field stays
        // editable.
        if (textContainer != null) {
            textContainer.setDropDownBackgroundDrawable(
                ResourcesCompat.getDrawable(textContainer.resources, R.drawable.bg_autocomplete_dropdown, null)
            )
            // 4dp gap between the field and its dropdown
            textContainer.setDropDownVerticalOffset(
                TypedValue.applyDimension(
                    1, 4.0f,
                    textContainer.context.resources.displayMetrics
                ).toInt()
            )
            gowTextField.isTextEditable = false
            textContainer.setAdapter(dropdownAdapter)
            // Anchoring to the field's id lines the popup up with the whole field rather than only
            // the inner text view.
            textContainer.setDropDownAnchor(gowTextField.id)
            textContainer.setOnClickListener(app.dialog2.ClickHandler(this, 11))
            textContainer.setOnItemSelectedListener(DropdownSelectionListener(this, 1))
            textContainer.setOnItemClickListener(ItemClickRouter(this, 0))
        }
    }

    /**
     * Index 2 sends values[2] (or null when values is null) to the listener and shows options[2];
     * an index outside either array throws.
     */
    fun selectItem(index: Int) {
        val selected = values?.get(index)
        onItemSelectedListener(selected)
        gowTextField.setText(options[index])
    }
}
