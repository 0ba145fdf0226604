/*
 * Fetches the user's pay methods and hands every emitted result to a PayMethodCollector, which may
 * go on to contract the subscription.
 */
package app.subscription

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import app.http.ApiCallback
import app.paymethods.api.payMethodsFlow
import kotlinx.coroutines.CoroutineScope

class PayMethodFetcher(
    val viewModel: SubscriptionAddPayMethodViewModel,
    val userId: String,
    val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Casts the use case's owner, then that owner's target, to ApiCallback; the target is the
     * client that payMethodsFlow receives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The forceRefresh value is passed straight to the service (its tokenised methods).
        payMethodsFlow((viewModel.getPayMethodsUseCase.owner as ApiCallback).target as ApiCallback, userId, forceRefresh).collect(
            PayMethodCollector(viewModel)
        )
    }
}
