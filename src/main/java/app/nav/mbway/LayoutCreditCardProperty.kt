package app.nav.mbway

import app.ui.binding.ItemCardBinding
import app.ui.binding.LinearLayoutCompatBinding
import options.OptionType

/**
 * Casts thisRef to LinearLayoutCompatBinding (the add payment method screen), so any other
 * receiver throws ClassCastException.
 */
object LayoutCreditCardProperty : OptionType {
    override operator fun get(thisRef : Any?) : ItemCardBinding {
        return (thisRef as LinearLayoutCompatBinding).leftView
    }
}
