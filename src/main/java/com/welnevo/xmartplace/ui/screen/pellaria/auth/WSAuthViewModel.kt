/*
 * Turns payment status updates from a websocket into UI events. handleTransactionStatus first
 * republishes the raw response through LiveData. It then maps the transaction status to either an
 * identification-style event or a payment option, and pushes that value into one of two StateFlows
 * that screens collect. Which flow is used depends only on the runtime type of the mapped value,
 * so a status mapped to null updates neither flow. Callers feed responses in arrival order, and
 * each flow holds only the latest value.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse.Data.TransactionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import app.payment2.BasicPaymentOption
import app.payment2.ExtendedPaymentOption
import app.payment2.PaymentMethod
import app.payment2.PaymentOptionBase
import app.payment2.WsAuthCancelled
import app.payment2.WsAuthErrorEvent
import app.payment2.WsAuthEvent

class WSAuthViewModel : ViewModel() {

    val identificationEvents = MutableStateFlow<WsAuthEvent?>(null)

    val refundEvents = MutableStateFlow<PaymentOptionBase?>(null)

    /** The unlock screen's bell view (RfidUnlockFragment); RfidUnlockCollector collects it as flow. */
    val wsAuthState = MutableStateFlow<WSAuthState?>(null)
    /**
     * Returns the same MutableStateFlow instance as wsAuthState, so writes through either name
     * reach the same collectors.
     */
    val flow get() = wsAuthState

    private val paymentResponseState = MutableLiveData<PaymentWSResponse>()
    val paymentResponses = paymentResponseState

    /**
     * Must run on the main thread, because LiveData's value setter rejects other threads. isMbway
     * only matters for WaitingIdentification: true gives WsAuthErrorEvent(PaymentMethod.MBWAY),
     * and false gives PaymentMethod.DEFAULT.
     */
    fun handleTransactionStatus(paymentWSResponse: PaymentWSResponse, isMbway: Boolean) {

        // Set before the mapping below, so observers receive the response even when the status
        // later throws.
        paymentResponseState.value = paymentWSResponse

        val event = when {
            paymentWSResponse.transactionStatus == TransactionStatus.WaitingIdentification ->
                if (isMbway) WsAuthErrorEvent(PaymentMethod.MBWAY) else WsAuthErrorEvent(
                    PaymentMethod.DEFAULT
                )


            paymentWSResponse.transactionStatus == TransactionStatus.WaitingAuthSIBS ->
                WsAuthErrorEvent(PaymentMethod.SIBS)

            paymentWSResponse.transactionStatus == TransactionStatus.PreAuthConfirmed ->
                BasicPaymentOption.sibsOption


            paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.Cancelled ||
                    paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.ChargeFailed ||
                    paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.Denied ||
                    paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.IncidentePediente ||
                    paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.PaymentFailed ||
                    paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.PreAuthCancellationFailed ||
                    paymentWSResponse.transactionStatus == TransactionStatus.PaymentErrors.PreAuthCancelled ->
                WsAuthCancelled(paymentWSResponse.transactionStatus as TransactionStatus.PaymentErrors)

            paymentWSResponse.transactionStatus == TransactionStatus.PaymentExecuted || paymentWSResponse.transactionStatus == TransactionStatus.Accepted ->
                BasicPaymentOption.standardOption

            paymentWSResponse.transactionStatus == TransactionStatus.StartRefunding ->
                ExtendedPaymentOption.indirectOption

            paymentWSResponse.transactionStatus == TransactionStatus.ErrorRefunding ->
                ExtendedPaymentOption.directOption

            paymentWSResponse.transactionStatus == TransactionStatus.Refund ->
                ExtendedPaymentOption.fastOption

            paymentWSResponse.transactionStatus == TransactionStatus.ValidatedQr ->
                null

            paymentWSResponse.transactionStatus == TransactionStatus.Pending ->
                null

            // A null status, like ValidatedQr and Pending, yields no event. Any status not listed
            // reaches the else branch and throws NoWhenBranchMatchedException.
            paymentWSResponse.transactionStatus == null ->
                null
            else -> throw NoWhenBranchMatchedException()
        }

        // StateFlow drops a value equal to its current one, so an identical repeated event is not
        // delivered to collectors again.
        when (event) {
            is WsAuthEvent -> {
                identificationEvents.value = event
            }
            is PaymentOptionBase -> refundEvents.value = event
        }
    }
}
