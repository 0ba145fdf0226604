/*
 * Fetches a client's subscriptions and emits them wrapped in Success, or emits a Failure holding
 * UnknownError when the service returns null.
 */
package subscriptions

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import app.handler.DispatchHandler as SubscriptionsRepository
import result.Failure
import result.Success

suspend fun FlowCollector<Any?>.subscriptionsRequest(
    api: SubscriptionsRepository,
    active: Boolean?,
    externalClientId: String,
    externalAgreementId: String?
) {
    val service = api.apiService as SubscriptionsApiService
    // active and externalAgreementId may be null and are passed to the service unchanged.
    service.getSubscriptions(active, externalClientId, externalAgreementId)?.let {
        emit(Success(it))
    } ?: kotlin.run {
        emit(Failure(UnknownError("Subscriptions Unknown error")))
    }
}
