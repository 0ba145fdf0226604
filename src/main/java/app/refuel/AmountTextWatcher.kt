/*
 * Keeps the amount field ending in a euro sign while the user types. Each edit also clears the
 * soltaRen check, restores the black text colour and hides the amount error. The updating flag
 * stops re-entry, because appending the sign is itself an edit that calls this watcher again.
 */
package app.refuel

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.dialog.hideView
import app.ui.binding.RefuelStationBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment

class AmountTextWatcher(val fragment: RefuelStationFragment) : TextWatcher {
    var updating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val binding = fragment.binding as RefuelStationBinding
        
        binding.soltaRen.setChecked(false)
        binding.etImporte.setTextColor(fragment.requireContext().getColor(R.color.black))
        hideView(binding.tvErrorImporte)
        if (!updating) {
            updating = true
            
            // The caret goes just before the sign. After an append it keeps the length from before
            // the append; for "12€" the length 3 is decremented to 2.
            var position = editable.length
            if (position > 0) {
                if (editable.last() != '€') {
                    val filters = editable.filters
                    // Filters are removed for the append so a length or character filter cannot
                    // reject the sign, then put back.
                    editable.filters = arrayOf<InputFilter>()
                    editable.append('€')
                    editable.filters = filters
                } else {
                    position--
                }
            }
            
            binding.etImporte.setSelection(position)
            updating = false
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
