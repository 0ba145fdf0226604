/*
 * Sends a contract request and emits the response wrapped in Success, or emits a Failure holding
 * UnknownError when the service returns null.
 */
package subscriptions

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractRequest
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import app.handler.DispatchHandler as SubscriptionsRepository
import result.Failure
import result.Success

suspend fun FlowCollector<Any?>.contractSubscriptionFlow(
    api: SubscriptionsRepository,
    body: SubscriptionContractRequest
) {
    // apiService must be a SubscriptionsApiService; any other type makes this cast throw before
    // anything is emitted.
    val service = api.apiService as SubscriptionsApiService
    service.contractSubscription(body)?.let {
        emit(Success(it))
    } ?: kotlin.run {
        emit(Failure(UnknownError("Subscription contract Unknown error")))
    }
}
