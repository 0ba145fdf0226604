/*
 * Click handler for a TaldeTroWiZinkFragment, where id picks the action: 0 navigates back, and any
 * other id opens an info dialog.
 */
package app.taldetro

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog2.SimpleDialogFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment

class TaldeTroClickListener(val fragment: TaldeTroWiZinkFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // runCatching turns a missing NavController into null, so the click is then
                // ignored instead of crashing.
                runCatching { fragment.findNavController() }.getOrNull()?.popBackStack()
            }
            else -> {
                fragment.getString(R.string.wizink_info_text_5)
                fragment.getString(R.string.wizink_info_text_6)
                fragment.getString(R.string.wizink_info_text_4)
                fragment.getString(R.string.wizink_info_text_3)
                fragment.getString(R.string.wizink_info_text_1)
                fragment.getString(R.string.wizink_info_text_2)
                // The dialog shows only the centered info title, and it is shown on the parent
                // fragment manager with no tag.
                val msg   = SimpleDialogFragment().apply {
                    title  = fragment.getString(R.string.wizink_info_title)
                    titleCentered = true
                }
                msg.show(fragment.parentFragmentManager, null)
            }
        }
    }
}
