/*
 * Deletes a pay method by token for the current user, showing loading first. Case 0 passes 1 to
 * deletePayMethod, and every other index passes 2.
 */
package app.nav.mbway

import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment

class PaymentMethodsRequest(
    private val fragment: PaymentMethodsFragment,
    private val token: String,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val userId = fragment.user.id
                // Without a user id nothing happens at all, so the loading indicator is never
                // shown without a delete request behind it.
                if (userId != null) {
                    fragment.showLoading()
                    fragment.viewModel.deletePayMethod(1, userId, token)
                }
            }
            else -> {
                val userId = fragment.user.id
                if (userId != null) {
                    fragment.showLoading()
                    fragment.viewModel.deletePayMethod(2, userId, token)
                }
            }
        }
    }
}
