package loyalty.qr.cashier

import app.dialog2.PaymentDialogFragment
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

            else -> {
                // The navigation library's NavHostFragment set-up of the first commit waits in
                // DispatchFunction.2.kt with the kinds that nothing in the build creates.
                return Unit
            }
        }
    }
}
