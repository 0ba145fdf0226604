package app.subscription

import app.handler.DispatchHandler
import app.pairing.handlers.ScreenCollector
import common.callSubscriptions
import subscriptions.contractSubscriptionFlow
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractRequest
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * This builds a contract request and hands each result to the view model with code 5.
 */
class ContractRequestCollector(
    val viewModel: SubscriptionAddPayMethodViewModel,
    val label: String,
    val priceForDate: Double,
    val token: String,
    val holderName: String,
    val expiry: String,
    val cardNumber: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subscriptionContract = viewModel.contractSubscriptionUseCase
        // The fields are placed by position: the card's token, the category, the offer, its
        // payment provider, the price and the typology.
        val request = SubscriptionContractRequest(token, expiry, label, holderName, priceForDate, cardNumber)
        // The use case holds the subscriptions repository, which holds its data source.
        val repository = (subscriptionContract.target as DispatchHandler).dataSource
        callSubscriptions { it.contractSubscriptionFlow(repository, request) }.collect(
            ScreenCollector(viewModel, 5)
        )
    }
}
