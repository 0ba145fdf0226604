package app.ui2

import android.app.AlertDialog
import com.welnevo.xmartplace.ui.components.GowTextField

/**
 * Puts a document type choice on a form field: the item at [selected] is chosen at once, and a tap
 * on the field opens the list; the chosen item's text goes into the field.
 */
object DocumentTypeSelector {
    @JvmStatic
    fun <T> setup(selected: Int, anchorView: GowTextField, items: List<T>, onItemSelected: (T) -> Unit, transform: (T) -> String) {
        val labels = items.map(transform).toTypedArray()
        val choose = { index: Int ->
            anchorView.setText(labels[index])
            onItemSelected(items[index])
        }
        if (selected in items.indices) choose(selected)
        anchorView.setOnClickListener {
            AlertDialog.Builder(anchorView.context)
                .setItems(labels) { dialog, index -> choose(index); dialog.dismiss() }
                .show()
        }
    }
}
