package app.forms

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class DeferredAction(private val picker: CountryCodePicker2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Adds an empty view to the field's layout, anchored to its inner views
                val container: ConstraintLayout = picker.gowTextField.container
                val view: View = TextView(picker.context)
                view.id = View.generateViewId()
                val constraintSet = ConstraintSet()
                // The view must be added before clone so the copied constraints include it.
                // applyTo then applies only these four constraints to it.
                container.addView(view)
                constraintSet.clone(container)
                // Side values 6, 7, 3 and 4 are ConstraintSet START, END, TOP and BOTTOM: start to
                // one view's end, end to another's start, top and bottom matched to it.
                constraintSet.connect(view.id, 6, 2131363583, 7)
                constraintSet.connect(view.id, 7, 2131363640, 6)
                constraintSet.connect(view.id, 3, 2131363640, 3)
                constraintSet.connect(view.id, 4, 2131363640, 4)
                constraintSet.applyTo(container)
            }
            else -> picker.gowTextField.isDropdown = true
        }
    }
}
