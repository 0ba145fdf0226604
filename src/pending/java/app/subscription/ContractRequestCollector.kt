package app.subscription

import app.collect.ViewModelResultCollector
import app.common.FlowUtils
import app.contract.ContractCall
import app.data.SubscriptionRepository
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
        val subscriptionContract = viewModel.contractUseCase
        // The argument order here differs from the field order, so the fields are placed by
        // position and not by name.
        val request = SubscriptionContractRequest(token, expiry, holderName, label, priceForDate, cardNumber)
        // Both casts throw if the use case does not hold a SubscriptionRepository that wraps
        // another one.
        val repository = (subscriptionContract.repository as SubscriptionRepository).source as SubscriptionRepository
        FlowUtils.toFlow(ContractCall(repository, request, null)).collect(
            ViewModelResultCollector(viewModel, 5)
        )
    }
}
