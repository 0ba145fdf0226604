/*
 * Receives the results of the pay-methods request that PayMethodFetcher starts, and starts the
 * contract call when a result holds a usable default card. A failed or non-success result is
 * dropped. A success is searched for a favourite method with status 2, and the subscription held
 * by the view model supplies the rest of the contract data. The contract call runs as a
 * ContractRequestCollector on the IO dispatcher in the view model's scope, so it lives as long as
 * the view model.
 */
package app.subscription

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import result.ApiResultOf as ApiResult
import com.welnevo.xmartplace.api.models.user.PayMethod
import result.Failure
import result.Success
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PayMethodCollector(val viewModel: SubscriptionAddPayMethodViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not an ApiResult throws ClassCastException here.
        val response = value as ApiResult<*>
        if (response is Failure) return
        if (response is Success<*>) {
            // find keeps only the first match; a null list or no match leaves defaultMethod null,
            // and nothing is sent.
            val defaultMethod = ((response.data as ResponseGetPayMethods).data.payMethod as ArrayList<PayMethod>?)?.find { it.isFavorite && it.status == 2 }
            if (defaultMethod != null) {
                val viewModel = viewModel
                val subscription = viewModel.subscription
                // With no subscription set on the view model, the card that was found goes unused.
                if (subscription != null) {
                    val id = subscription.id
                    val estacionId = subscription.price
                    val plate = subscription.paymentProviderId
                    // Car wash subscriptions use product code 3, every other type uses 4
                    val convert = if (subscription.typology == "CAR WASH") "3" else "4"
                    val type = subscription.typology
                    val token = defaultMethod.token
                    // The field names do not match the values: label gets the id, priceForDate
                    // gets the price, holderName gets the payment provider, expiry gets the
                    // product code and cardNumber gets the type.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ContractRequestCollector(
                            viewModel = viewModel,
                            label = id,
                            priceForDate = estacionId,
                            token = token,
                            holderName = plate,
                            expiry = convert,
                            cardNumber = type,
                        )
                    )
                }
            }
        }
    }
}
