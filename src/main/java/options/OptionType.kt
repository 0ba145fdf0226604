package options

import app.ui.binding.ItemCardBinding

/** Where an add-payment-method option's card stands in the screen's binding. */
interface OptionType {
    operator fun get(thisRef: Any?): ItemCardBinding
}
