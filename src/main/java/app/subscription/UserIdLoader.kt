/*
 * Starts the first pay-methods fetch once the observed lifecycle state reaches RESUMED, by
 * launching a PayMethodFetcher on the IO dispatcher in the view model's scope.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import writer.AppPreferences
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserIdLoader(
    val model: SubscriptionAddPayMethodViewModel,
    val animationForUser: MutableState<Lifecycle.State>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loads the pay methods only once, when the observed lifecycle value has ordinal 4
        if (animationForUser.value.ordinal == 4) {
            val viewModel = model
            if (viewModel.isFirstLoad && viewModel.isFirstLoad) {
                // The flag is cleared before the user id is read, so a missing id still stops
                // every later attempt.
                viewModel.isFirstLoad = false
                val userId = AppPreferences.instance.user.id
                if (userId != null) {
                    // The fetch runs apart from this coroutine, so invoke returns without waiting
                    // for it.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = PayMethodFetcher(viewModel, userId, false)
                    )
                }
            }
        }
    }
}
