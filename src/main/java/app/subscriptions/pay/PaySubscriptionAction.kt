package app.subscriptions.pay

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

class PaySubscriptionAction(
    val viewModel: SubscriptionPayViewModel,
) : Function1<Subscription, Unit> {

    /**
     * Only "CAR WASH" maps to category "3"; every other typology, unknown values included, maps to
     * "4".
     */
    override fun invoke(subscription: Subscription) {
        val paymentProviderId = subscription.paymentProviderId
        val price = subscription.price
        val shopOfferId = subscription.id
        val categoryId = if (subscription.typology == "CAR WASH") {
            "3"
        } else {
            "4"
        }
        val typology = subscription.typology

        // The status turns "PENDING" before the request is launched, which disables the close icon
        // until the status changes.
        viewModel.onSocketStatus("PENDING")

        // Subscription fields are read on the caller's thread, and the network submit then runs on
        // the Dispatchers.IO dispatcher within the view model's scope, so it is cancelled together with the
        // view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SubmitSubscriptionContract(
                viewModel = viewModel,
                paymentProviderId = paymentProviderId,
                amount = price,
                shopOfferId = shopOfferId,
                categoryId = categoryId,
                typology = typology,
            ).submit()
        }
    }
}
