package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DeletePaymentMethodBinding

/** Inflates a layout with its generated binding: the delete payment method dialog's. */
object BindingInflater {
    @JvmStatic
    fun inflate(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): Any =
        DeletePaymentMethodBinding.bind(inflater.inflate(layoutId, container, false))
}
