/*
 * Calls the cancel endpoint for one subscription and emits the response wrapped in Success, or
 * emits a Failure holding UnknownError when the call returns null.
 */
package subscriptions

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.cancel.SubscriptionCancelRequest
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import app.handler.DispatchHandler as SubscriptionsRepository
import result.Failure
import result.Success

suspend fun FlowCollector<Any?>.cancelRequestCoroutine(
    api: SubscriptionsRepository,
    subscriptionId: String,
    request: SubscriptionCancelRequest
) {
    // apiService must be a SubscriptionsApiService; any other type makes this cast throw before
    // anything is emitted.
    val service = api.apiService as SubscriptionsApiService
    service.cancelSubscription(subscriptionId, request)?.let {
        emit(Success(it))
    } ?: kotlin.run {
        emit(Failure(UnknownError("Subscription cancel Unknown error")))
    }
}
