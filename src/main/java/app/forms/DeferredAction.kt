/*
 * Runs one of two deferred layout steps for a CountryCodePicker2: kind 0 inserts a spacer view
 * into the field's layout, and any other kind marks the field as a dropdown.
 */
package app.forms

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welnevo.xmartplace.R

class DeferredAction(private val picker: CountryCodePicker2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Adds an empty view to the field's layout, anchored to its inner views
                val container: ConstraintLayout = picker.gowTextField.container
                val view: View = TextView(picker.context)
                view.id = View.generateViewId()
                val constraintSet = ConstraintSet()
                // The view must be added before clone so that the copied constraint set includes
                // it; applyTo then writes the new constraints back to the container.
                container.addView(view)
                constraintSet.clone(container)
                // ConstraintSet side 6 is START and 7 is END: the view sits between the start
                // icon's end and the text's start.
                constraintSet.connect(view.id, 6, R.id.gowStartIcon, 7)
                constraintSet.connect(view.id, 7, R.id.gowText, 6)
                // Sides 3 and 4 are TOP and BOTTOM, which match the view's height to the text
                // view's.
                constraintSet.connect(view.id, 3, R.id.gowText, 3)
                constraintSet.connect(view.id, 4, R.id.gowText, 4)
                constraintSet.applyTo(container)
            }
            else -> picker.gowTextField.isDropdown = true
        }
    }
}
