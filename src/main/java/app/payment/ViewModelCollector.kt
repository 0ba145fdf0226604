/*
 * Routes each value from a flow to one screen, chosen by the integer kind. The value, the receiver
 * and the extra object are cast to the types that kind expects, so a mismatched type throws
 * ClassCastException inside emit. Results update view-model state flows or error fields,
 * navigation values drive a NavController, and action events go to a handler. QR screen states
 * pass through handleCommand, which can suspend until the observer has run on the main thread. The
 * collector keeps no mutable state of its own.
 */
package app.payment

import app.error.NetworkError as DataNetworkErrorWrapper
import app.error.ScaleMode.INVALID_RESPONSE as GenericApiError
import app.error.UnknownAppError
import androidx.navigation.NavController
import app.base.ActionEvent
import app.base.ActionHandler
import app.cache.AppComponent as ComposeNavigator
import app.cache.CacheDefaults
import app.cache.CacheHolder
import app.cache.NavigateRoute
import app.milestones.detail.ActionParams
import app.nav.mbway.DefaultActionHolder
import app.nav.mbway.ShowError
import com.welnevo.xmartplace.api.models.user.CardMethodPayment
import com.welnevo.xmartplace.api.models.user.FooterCard
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.TermsV2ViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import java.util.ArrayList
import kotlinx.coroutines.flow.update
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loyalty.qr.cashier.CardContinuation
import loyalty.qr.cashier.PaymentEvent
import loyalty.qr.cashier.QrErrorState
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger as Logger
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

/**
 * kind fixes how receiver and extra are read. Kinds 0, 1, 2, 7 and 8 have their own branches, and
 * every other value falls to the payment-methods branch.
 */
class ViewModelCollector(
    val kind: Int,
    val receiver: Any,
    val extra: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Branches that end in return stop here. Kinds 1 and 2 finish by running off the end of
        // the when.
        when (kind) {
            0 -> {
                val apiResult = value as ApiResult<Any?>
                val viewModel = receiver as PellaRiaViewModel
                if (apiResult is Failure) {
                    val input = extra as String
                    // On failure the text passed in extra is put back into pendingInput, so the
                    // entered value is not lost.
                    viewModel.pendingInput.value = input
                } else if (apiResult is Success) {
                    // On success the error flag is set to true and the pending input is cleared to
                    // an empty string.
                    viewModel.errorMessage.value = true
                    viewModel.pendingInput.value = ""
                }
                return
            }
            1 -> {
                val event = value as ActionEvent
                val params = extra as ActionParams
                val holder = receiver as ActionHandler
                holder.handle(params, event)
            }
            2 -> {
                val event = value as ComposeNavigator
                val controller = extra as NavController
                // Only the three listed events act on the controller. Any other navigation value
                // is ignored.
                when (event) {
                    is NavigateRoute -> {
                        controller.navigate(event.route, event.navOptions)
                        return
                    }
                    CacheDefaults.INSTANCE -> {
                        controller.navigateUp()
                        return
                    }
                    CacheHolder.INSTANCE -> {
                        controller.popBackStack()
                        return
                    }
                    else -> Unit
                }
            }
            7 -> {
                val terms = value as ApiResult<Any?>
                if (terms is Failure) {
                    val viewModel = receiver as TermsV2ViewModel
                    // Every error case maps to a value for the view model. ParseError maps to one
                    // shared constant, and the others wrap their message in a new Throwable.
                    viewModel.error.value = when (val error = terms.appError) {
                        is NetworkError -> DataNetworkErrorWrapper(Throwable(error.error))
                        is ParseError -> GenericApiError
                        is ServerError -> {
                            // Only server errors are logged, with their code before the message.
                            Logger.tree.log("${error.code} ${error.error}")
                            UnknownAppError(Throwable(error.error))
                        }
                        is UnknownError -> UnknownAppError(Throwable(error.error))
                    }
                } else if (terms is Success) {
                    (extra as Function0<Unit>).invoke()
                }
                return
            }
            8 -> {
                // emit's own continuation is handed to handleCommand. If handleCommand returns the
                // suspended marker, emit suspends until the observer has finished.
                suspendCoroutineUninterceptedOrReturn<Any?> { handleCommand(value as PaymentEvent, it) }
                return
            }
            else -> {
                val apiResult = value as ApiResult<Any?>
                when (apiResult) {
                    is Failure -> {
                        val error = apiResult.appError
                        val viewModel = receiver as PaymentMethodsViewModel
                        val stateFlow = viewModel.state
                        // Loading is switched off on both outcomes before anything else happens.
                        stateFlow.update { it.copy(isLoading = false) }
                        viewModel.events.emit(ShowError(error))
                    }
                    is Success -> {
                        val payMethods = apiResult.data as ResponseGetPayMethods
                        val viewModel = receiver as PaymentMethodsViewModel
                        val stateFlow = viewModel.state
                        stateFlow.update { it.copy(isLoading = false) }
                        // Anything other than the exact string "ok" shows an error built from the
                        // response message and stops here.
                        val isOk = payMethods.response == "ok"
                        val channel = viewModel.events
                        if (!isOk) {
                            channel.emit(ShowError(UnknownError(payMethods.message.toString())))
                            return
                        }
                        val dataList = (payMethods.data.payMethod as ArrayList<PayMethod>?)
                        // A present but empty list emits the default action. A null list skips
                        // this check.
                        if (dataList != null && dataList.isEmpty()) {
                            viewModel.setLoading(true)
                            channel.emit(DefaultActionHolder.INSTANCE)
                            return
                        }
                        // This catches lists whose entries are all of type 3. For example, types
                        // [3, 3] filter to an empty list, so the default action is emitted. A null
                        // list gives false and continues with null lists in the state.
                        if (((payMethods.data.payMethod as ArrayList<PayMethod>?)?.filter { (it as PayMethod).paymentType != 3 }?.isEmpty() ?: false)) {
                            viewModel.setLoading(true)
                            channel.emit(DefaultActionHolder.INSTANCE)
                            return
                        }
                        viewModel.setLoading(false)
                        // For types [1, 2, 3], cards is [1], cardMethodPaymentList is [2] and
                        // allPayMethods is [1, 2]. Type 3 is never shown.
                        val cards = (payMethods.data.payMethod as ArrayList<PayMethod>?)?.filter { (it as PayMethod).paymentType == 1 }
                        val currentState = viewModel.state
                        val cardsListWrapper = cards
                        val cardsList = (payMethods.data.payMethod as ArrayList<PayMethod>?)?.filter { (it as PayMethod).paymentType == 2 }
                        val allPayMethods = (payMethods.data.payMethod as ArrayList<PayMethod>?)?.filter { (it as PayMethod).paymentType != 3 }
                        currentState.update { it.copy(cards = cardsListWrapper, cardMethodPaymentList = cardsList, allPayMethods = allPayMethods) }
                        val countriesList = extra as String
                        // The card list shown is the type-1 cards, plus a FooterCard holding the
                        // countries string when hasOtherCountryCard finds a match among them.
                        val fullList = ArrayList<CardMethodPayment>()
                        if (cards != null) {
                            fullList.addAll(cards)
                            if (PaymentMethodsViewModel.hasOtherCountryCard(countriesList, ArrayList(cards))) {
                                fullList.add(FooterCard(countriesList))
                            }
                        }
                        val fullListWrapper = fullList.toList()
                        // This replaces the cards set two steps above with the list that may
                        // include the footer. When cards is null, the state gets an empty list
                        // instead of null.
                        currentState.update { it.copy(cards = fullListWrapper) }
                        // The dialog can open only while loadedOnce is false. It checks the full
                        // method list, not just the type-1 cards.
                        if (!viewModel.loadedOnce && PaymentMethodsViewModel.hasOtherCountryCard(countriesList, (payMethods.data.payMethod as ArrayList<PayMethod>?))) {
                            currentState.update { it.copy(showDialogOtherCountry = true) }
                        }
                        // The success path also ends by emitting the default action.
                        channel.emit(DefaultActionHolder.INSTANCE)
                        return
                    }
                }
            }
        }
    }

    /**
     * Kind 8: one state of the QR screens' view model (receiver), in the lowered form whose frame is
     * [CardContinuation]. An error state fetches the code of the QR type shown again, then the state
     * goes to the screen's observer (extra) on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleCommand(event: PaymentEvent?, continuation: Continuation<Any?>): Any? {
        // If the continuation is already this frame with its top bit set, the bit is cleared and
        // the frame is reused. Any other continuation is wrapped in a new frame.
        val frame = if (continuation is CardContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else CardContinuation(this, continuation)
        // A nonzero label means the frame is being resumed after the delivery, so only the stored
        // result is passed back.
        if (frame.label != 0) return QrViewModel.rethrow(frame.result)
        val viewModel = receiver as QrViewModel
        // The screens set the error state with each new QR type, so it asks for that type's code.
        if (event is QrErrorState) viewModel.getPaymentQrImage(false)
        val observer = extra as (PaymentEvent) -> Unit
        // The frame stores this and the event and sets label 1 before the delivery starts. A later
        // resumption then takes the early return above instead of asking for the QR code again.
        frame.`L$0` = this
        frame.`L$1` = event
        frame.label = 1
        // Deliver the event to the observer on the main thread
        val delivered = (suspend { QrViewModel.caught { withContext(Dispatchers.Main) { observer(event!!) } } }).startCoroutineUninterceptedOrReturn(frame)
        // Returning the suspended marker lets the caller's emit suspend. Otherwise the delivery's
        // result is returned at once.
        if (delivered === COROUTINE_SUSPENDED) return delivered
        return QrViewModel.rethrow(delivered)
    }
}
