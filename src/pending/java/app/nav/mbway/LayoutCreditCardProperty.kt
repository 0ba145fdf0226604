package app.nav.mbway

import app.ui.binding.FragmentBinding
import com.welnevo.xmartplace.databinding.WidgetPaymentMethodsCardBinding

/**
 * Casts thisRef to FragmentBinding, so any other receiver throws ClassCastException.
 */
object LayoutCreditCardProperty {
    operator fun get(thisRef : Any?) : WidgetPaymentMethodsCardBinding {
        return (thisRef as FragmentBinding).layoutCreditCard
    }
}
