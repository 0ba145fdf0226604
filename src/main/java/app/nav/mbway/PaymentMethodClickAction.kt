/*
 * On invoke, shows a PaymentDialogFragment on the fragment's parent fragment manager. The dialog
 * gets a PaymentMethodsRequest that, when invoked, deletes the captured pay method by its token.
 * Case 0 uses request index 0 and the plain constructor. Any other index uses request index 1 and
 * the constructor with the extra byte.
 */
package app.nav.mbway

import android.view.View
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import app.dialog2.PaymentDialogFragment

class PaymentMethodClickAction(
    private val fragment: PaymentMethodsFragment,
    private val payMethod: PayMethod,
    private val caseIndex: Int
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        when (caseIndex) {
            0 -> {
                // The token is read at click time, so the request carries payMethod's token as it
                // is at that moment.
                val payMethodToken = payMethod.token
                val body = PaymentDialogFragment(PaymentMethodsRequest(fragment, payMethodToken, 0))
                // The null tag means the dialog cannot later be found with findFragmentByTag.
                body.show(fragment.parentFragmentManager, null)
            }
            else -> {
                val payMethodToken = payMethod.token
                // The extra byte argument selects the dialog's other variant
                val body = PaymentDialogFragment(PaymentMethodsRequest(fragment, payMethodToken, 1), 0.toByte())
                body.show(fragment.parentFragmentManager, null)
            }
        }
    }
}
