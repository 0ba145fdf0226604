/*
 * A click listener that sends the payment methods screen either to a card detail (cases 0 and 2)
 * or to consumption (case 1 and any other index). The target comes from the captured payMethod,
 * not from the clicked view.
 */
package app.nav.mbway

import android.view.View
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment

class PayMethodClickListener(
    private val fragment: PaymentMethodsFragment,
    private val payMethod: PayMethod,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                fragment.navigateToCardDetail(payMethod)
            }
            1 -> {
                fragment.navigateToConsumption(payMethod.id)
            }
            2 -> {
                fragment.navigateToCardDetail(payMethod)
            }
            else -> {
                // A null mandateId navigates to consumption with 0.
                fragment.navigateToConsumption(payMethod.mandateId?.toInt() ?: 0)
            }
        }
    }
}
