/*
 * A zero-argument action for the payment methods screen. Cases 0 to 2 open the add-payment-method
 * flow with false. Any other index stores false under cobrand_banner in the fragment's
 * preferences.
 */
package app.nav.mbway

import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment

class PaymentMethodsCallback(
    private val fragment: PaymentMethodsFragment,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                fragment.navigateToAddPaymentMethod(false)
            }
            1 -> {
                fragment.navigateToAddPaymentMethod(false)
            }
            2 -> {
                fragment.navigateToAddPaymentMethod(false)
            }
            else -> {
                fragment.preferences.put("cobrand_banner", false)
            }
        }
    }
}
