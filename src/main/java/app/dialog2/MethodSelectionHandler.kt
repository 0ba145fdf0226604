/*
 * Row click handler for PaymentMethodsDialog. Kind 0 casts the argument to ChargeItem, reports it
 * and dismisses. Any other kind ignores the argument and navigates to the add-method destination,
 * leaving the dialog open.
 */
package app.dialog2

import androidx.navigation.fragment.findNavController
import app.payment.ChargeItem
import com.welnevo.xmartplace.R

class MethodSelectionHandler(private val dialog: PaymentMethodsDialog, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                dialog.onMethodSelected.invoke(it as ChargeItem)
                dialog.dismiss()
            }
            else -> dialog.findNavController().navigate(R.id.paymentMethodsAddMethodFragment)
        }
    }
}
