package app.promocodes

import android.view.View
import android.widget.TextView
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import app.ui.binding.BillingDataBinding
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment

/**
 * Focus listener of the billing data screen's address field (behavior 2): focused, or left with
 * text, its layout takes the focus tint, as the address watcher gives it while typing.
 */
class FocusChangeHandler(val parent: Any, val behavior: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (behavior) {
            2 -> {
                val binding = (parent as DatosFacturaFragment).binding as BillingDataBinding
                if (hasFocus || (view as TextView).text.isNotEmpty()) binding.tilDireccion.tintInputLayoutFocus()
                else binding.tilDireccion.tintInputLayout()
            }
        }
    }
}
