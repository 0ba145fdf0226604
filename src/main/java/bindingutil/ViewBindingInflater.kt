package bindingutil

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SingleLabelBinding
import com.welnevo.xmartplace.R
import databinding.ViewBinder

/**
 * Inflates a data-bound layout, not attached to its parent, and returns the binding generated for
 * it (the single-label layout of the MB WAY waiting dialog).
 */
object ViewBindingInflater {
    @JvmStatic
    fun inflate(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): ViewBinder {
        val root = inflater.inflate(layoutId, container, false)
        return when (layoutId) {
            R.layout.dialog_waiting_mbway -> SingleLabelBinding(root)
            else -> throw IllegalArgumentException("No binding for layout " + inflater.context.resources.getResourceName(layoutId))
        }
    }
}
