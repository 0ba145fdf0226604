/*
 * Builds a contract request from the view model's payment method and the offer fields held here.
 * It runs the subscription contract flow through callSubscriptions and collects every result into
 * the view model through ScreenCollector. submit returns only after that collect call returns, so
 * the caller's coroutine stays busy for the whole flow.
 */
package app.subscriptions.pay

import app.handler.DispatchHandler
import common.callSubscriptions
import subscriptions.contractSubscriptionFlow
import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractRequest
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel

class SubmitSubscriptionContract(
    val viewModel: SubscriptionPayViewModel,
    val paymentProviderId: String,
    val amount: Double,
    val shopOfferId: String,
    val categoryId: String,
    val typology: String,
) {

    suspend fun submit() {
        val useCase = viewModel.contractSubscriptionUseCase
        val request = SubscriptionContractRequest(
            bankCardToken = viewModel.payMethod,
            categoryId = categoryId,
            shopOfferId = shopOfferId,
            paymentProviderId = paymentProviderId,
            totalBasketValue = amount,
            typology = typology,
        )
        // The cast throws ClassCastException unless the use case's target is a DispatchHandler.
        val dataSource = (useCase.target as DispatchHandler).dataSource
        val result = callSubscriptions { it.contractSubscriptionFlow(dataSource, request) }
        result.collect(ScreenCollector(viewModel, 6))
    }
}
