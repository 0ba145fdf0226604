package app.taldetro

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog2.SimpleDialogFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment

/**
 * Id 0 navigates through the fragment's nav controller and does nothing if none is found; every
 * other id shows a dialog.
 */
class TaldeTroClickListener(val fragment: TaldeTroWiZinkFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                runCatching { fragment.findNavController() }.getOrNull()?.popBackStack()
            }
            else -> {
                // These lookups discard their results, and only the string assigned to title
                // reaches the dialog.
                fragment.getString(2132020182)
                fragment.getString(2132020183)
                fragment.getString(2132020181)
                fragment.getString(2132020180)
                fragment.getString(2132020178)
                fragment.getString(2132020179)
                val msg   = SimpleDialogFragment().apply {
                    title  = fragment.getString(2132020184)
                    titleCentered = true
                }
                // Showing the dialog with a null tag means it cannot be found again by tag.
                msg.show(fragment.parentFragmentManager, null)
            }
        }
    }
}
