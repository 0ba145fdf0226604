package loyalty.qr.cashier

import app.dialog2.ActionDialogFragment
import app.dialog2.DismissClickListener
import app.dialog2.PaymentDialogFragment
import app.screens.ClickHandler
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import kotlin.jvm.internal.Lambda

class DispatchFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            4 -> {
                val dialog = target as PaymentDialogFragment
                // The callback runs before the dialog is dismissed.
                (dialog.callback as Function0<*>).invoke()
                dialog.dismiss()
                return Unit
            }
            5 -> {
                val dialog = target as PaymentDialogFragment
                (dialog.callback as Function0<*>).invoke()
                dialog.dismiss()
                return Unit
            }

            14 -> {
                val frag = target as ProfileFragment
                ActionDialogFragment().apply {
                    showClose = true
                    title = frag.getString(R.string.menu_item_cerrar_sesion)
                    titleCentered = true
                    // logout confirmation message
                    description = frag.getString(2132017572)
                    descriptionCentered = true
                    confirmText = frag.getString(R.string.menu_item_cerrar_sesion)
                    confirmListener = ClickHandler(9, this, frag)
                    cancelText = frag.getString(R.string.btn_cancel)
                    cancelListener = DismissClickListener(this)
                }.show(frag.parentFragmentManager, "dialogdel")
                return Unit
            }

            else -> {
                // The navigation library's NavHostFragment set-up of the first commit waits in
                // DispatchFunction.2.kt with the kinds that nothing in the build creates.
                return Unit
            }
        }
    }
}
