/*
 * A click handler whose behaviour is fixed by the index it is built with. Index 0 reads the stored
 * user's loyalty flag. Without loyalty it navigates first and then marks the view model active.
 * With loyalty it only starts payment through the view model. Every other index navigates and then
 * sets the view model to loading.
 */
package app.subscription2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import writer.AppPreferences

class PayMethodAction(
    private val viewModel: SubscriptionDetailViewModel,
    private val navigate: () -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val hasLoyalty = AppPreferences.instance.getUser().hasLoyalty
                // Users without loyalty are navigated away first
                if (!hasLoyalty) {
                    navigate()
                    viewModel.isActive = true
                } else {
                    viewModel.onPayClick()
                }
            }
            1 -> {
                navigate()
                viewModel.isLoading = true
            }
            else -> {
                navigate()
                viewModel.isLoading = true
            }
        }
    }
}
