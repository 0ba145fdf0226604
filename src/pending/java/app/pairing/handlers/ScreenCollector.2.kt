// Rest of app.pairing.handlers.ScreenCollector (src/main/java/app/pairing/handlers/ScreenCollector.kt): the kinds whose screens are not in the build yet. These lines go back into that class as those classes come in.

import android.os.Handler
import android.os.Looper
import app.taldetro.TaldeTroClickHandler
import app.taldetro.TaldeTroHomeProcessState
import app.taldetro.ProcessStatus
import app.hilt2.CollaboratorPromoDetailQrState
import app.hilt2.ShowErrorState
import dravania.collaborators.GowCollaboratorState
import dravania.collaborators.TagsError
import app.core.AppState
import app.ui2.NavigationHelper
import app.dialog.findNavControllerOrNull
import app.dialog.navigateToInformationError
import app.dialog.showView
import errors.ErrorCode
import errors.ServerError
import logging.AppLogger
import app.login.SdkLoginState
import app.payment.events.UnlockEvent
import app.payment.events.UnlockEvents
import app.payment.events.UnlockFailedEvent
import app.payment.events.UnlockNavigationEvent
import app.promotions.PromotionsShowError
import app.promotions.PromotionsState
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success
import app.rfid.navigation.ActionRfidUnlockToLoad
import app.rfid.navigation.ActionRfidUnlockToWaiting
import app.rfid.navigation.ActionRfidUnlockToWebAuth
import app.rfid.PaymentErrorNavigator
import app.rfid.presentation.ListShowError
import app.rfid.presentation.RfidListState
import app.subscription.SubscriptionCancelled
import app.subscription.SubscriptionPending
import app.subscriptions.addpaymethod.PayMethodContractError
import app.subscriptions.addpaymethod.PayMethodContractReady
import app.subscription2.SealedState
import app.subscriptions.ui2.SubscriptionsError
import app.subscriptions.ui2.SubscriptionsLoaded
import app.subscriptions.pay.SubscriptionResult
import app.subscriptions.pay.SubscriptionSocketUpdate
import app.support.SupportShowError
import app.support.SupportState
import app.ui.base.AnalyticsNoOpAction
import app.ui.binding.HomeScreenBinding
import app.ui.binding.PairingBinding
import app.ui.binding.PlugInBinding
import app.ui.binding.RecargarVehiculoBinding
import app.screens.ClickHandler
import app.recharge.ChargeStopClickListener
import app.ui.state.FloatStateHolder
import app.destinations.VoucherDetailsShowError
import app.destinations.VoucherDetailsState
import app.destinations.VoucherDetailsViewModel
import app.network.VoucherMapper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionDomainModel
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractResponse
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.ResponseSubscriptionDataItem
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.TagVipDistrictDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.domain.model.VoucherItemDomainModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragmentArgs
import com.welnevo.xmartplace.ui.screen.informacion.setInformationErrorButtonInteraction
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import com.welnevo.xmartplace.ui.screen.intro.IntroFragmentDirections
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import retrofit2.Response

// Collects flow values and dispatches them by kind to the owning screen or view model.
class ScreenCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each kind casts target and value to its own types, so a mismatch throws ClassCastException.
     * There is no else branch, so a kind not listed here returns without doing anything.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> {
                // The intent and a reference to the activity's postDeepLinkAction are handed to
                // the deep link manager, which is read from the activity on every value.
                val intent = value as android.content.Intent
                val activity = target as MActivity
                val deepLinkManager = activity.deepLinkManager
                deepLinkManager.navigateToRfid(intent, activity::postDeepLinkAction)
                return
            }
            11 -> {
                val result = value as ApiResult<*>
                val viewModel = target as TransactionViewModel
                if (result is Success<*>) {
                    // Success passes the Invoice to viewModel.invoice and failure passes the error
                    // to viewModel.error. Neither branch touches the other field.
                    viewModel.invoice.k(result.data as Invoice)
                } else {
                    // Reached only when the result is neither Success nor Failure.
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.error.k(result.appError)
                }
                return
            }
            // Any Number is accepted and converted to a float, for example Int 3 gives 3.0f and
            // Double 0.75 gives 0.75f. A null value throws on the cast.
            12 -> {
                (target as FloatStateHolder).floatState.setFloatValue((value as Number).toFloat())
                return
            }
            13 -> {
                val result = value as ApiResult<*>
                val viewModel = target as SupportViewModel
                if (result is Success<*>) {
                    viewModel.state.update {
                        // Success passes false, true and 2. Failure passes false, false and 6,
                        // then emits SupportShowError.
                        SupportState.copyWith(it as SupportState, false, true, 2)
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        SupportState.copyWith(it as SupportState, false, false, 6)
                    }
                    viewModel.events.emit(SupportShowError(result.appError))
                }
                return
            }
            16 -> {
                val result = value as ApiResult<*>
                val viewModel = target as PromotionsViewModel
                if (result is Success<*>) {
                    // The list cast is unchecked. Each element is cast to PromotionDomainModel as
                    // it is mapped, so a wrong element throws only at that point.
                    val domainList = result.data as List<*>
                    viewModel.state.update { current ->
                        PromotionsState.copyWith(
                            current as PromotionsState,
                            domainList.map { raw ->
                                val domain = raw as PromotionDomainModel
                                // Each promotion becomes an InfiniteComponentDataItem with 0 first
                                // and null or false in the slots that have no promotion field;
                                // every other slot takes the promotion's own field.
                                InfiniteComponentDataItem(
                                    0,
                                    domain.id,
                                    null,
                                    domain.title,
                                    domain.subtitle,
                                    domain.description,
                                    null,
                                    null,
                                    null,
                                    false,
                                    domain.imageUrl,
                                    domain.buttonText,
                                    domain.url,
                                    domain.deeplink,
                                    domain.category,
                                    domain.startDate,
                                    domain.endDate,
                                    domain.legalText,
                                    domain.backgroundColor,
                                    domain.textColor,
                                )
                            },
                            2,
                        )
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        // Failure clears the list to null with 6, and the error event follows the
                        // state update.
                        PromotionsState.copyWith(
                            it as PromotionsState,
                            null,
                            6,
                        )
                    }
                    viewModel.events.emit(PromotionsShowError(result.appError))
                }
                return
            }
            18 -> {
                // Keeps the received value and aborts the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                // The store happens before the throw, so the ref holds the value even though this
                // emit never returns normally.
                throw le.a_2(this)
            }
            19 -> {
                val result = value as ApiResult<*>
                if (result is Success<*>) {
                    val liveData = (target as RechargePointViewModel).activeSubscription
                    // Takes the first subscription of the first data item. An empty list, a null
                    // item, null subscriptions or an empty subscription list each pass null. A
                    // Failure is ignored and leaves activeSubscription untouched.
                    val subscription = ((result.data as List<*>).firstOrNull() as ResponseSubscriptionDataItem?)
                        ?.subscriptions
                        ?.firstOrNull()
                    liveData.k(subscription)
                }
                return
            }
            20 -> {
                val result = value as ApiResult<*>
                val viewModel = target as CollaboratorPromoDetailQrViewModel
                if (result is Success<*>) {
                    val gowId = result.data as String
                    viewModel.state.update {
                        // Success stores the returned String id with 30. Failure clears it to null
                        // with 62, then emits ShowErrorState.
                        CollaboratorPromoDetailQrState.copyWith(it as CollaboratorPromoDetailQrState, gowId, 30)
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        CollaboratorPromoDetailQrState.copyWith(it as CollaboratorPromoDetailQrState, null, 62)
                    }
                    viewModel.events.emit(ShowErrorState(result.appError))
                }
                return
            }
            24 -> {
                val event = value as UnlockEvent
                val fragment = target as RfidUnlockFragment
                // IDLE is ignored entirely. Every other event is tested as navigation, then
                // failure, then the ERROR constant, in that order.
                if (event != UnlockEvents.IDLE) {
                    if (event is UnlockNavigationEvent) {
                        // Branches on the destination enum's ordinal, so the order of its
                        // constants decides the route. An ordinal outside 0 to 2 does nothing.
                        when (event.destination.ordinal) {
                            0 -> {
                                // Reads the latest payment response. With no response or no
                                // redirectUrl, the web step is skipped without any message.
                                val response = fragment.paymentViewModel.paymentResponse.d() as PaymentWSResponse?
                                response?.redirectUrl?.let { url ->
                                    NavigationHelper.findNavController(fragment).navigate(
                                        ActionRfidUnlockToWebAuth(url),
                                    )
                                }
                            }
                            1 -> {
                                // Navigates to the loading step only when the response carries a
                                // transaction id.
                                val response = fragment.paymentViewModel.paymentResponse.d() as PaymentWSResponse?
                                response?.data?.transaction?.id?.let { transactionId ->
                                    NavigationHelper.findNavController(fragment).navigate(
                                        ActionRfidUnlockToLoad(transactionId),
                                    )
                                }
                            }
                            2 -> {
                                NavigationHelper.findNavController(fragment).navigate(
                                    ActionRfidUnlockToWaiting(
                                        fragment.getString(R.string.waiting),
                                    ),
                                )
                            }
                        }
                    } else if (event is UnlockFailedEvent) {
                        // Pops back to rfidUnlockFragment and keeps it on the stack. It then
                        // passes null to transactionState, navigates by the failure's status code
                        // and lowers the pending-update flag, in that order.
                        NavigationHelper.findNavController(fragment).popBackStack(
                            R.id.rfidUnlockFragment,
                            false,
                        )
                        val status = event.status
                        fragment.paymentViewModel.transactionState.j(null)
                        PaymentErrorNavigator.navigate(
                            NavigationHelper.findNavController(fragment),
                            status.code,
                        )
                        AppState.getInstance().setPendingUpdate(false)
                    } else if (event != UnlockEvents.PROCESSING && event == UnlockEvents.ERROR) {
                        NavigationHelper.findNavController(fragment).popBackStack(
                            R.id.rfidUnlockFragment,
                            false,
                        )
                        // The message work is posted to the main looper, so it runs on a later
                        // main-thread turn, after the back-stack pop above, rather than inside
                        // this emit.
                        val response = fragment.paymentViewModel.paymentResponse.d() as PaymentWSResponse?
                        response?.data?.transaction?.message?.let { message ->
                            Handler(Looper.getMainLooper()).post(
                                androidx.lifecycle.h_2(12, fragment, message),
                            )
                        }
                        // As with UnlockFailedEvent, the pending-update flag is set to false even
                        // when no message is posted.
                        AppState.getInstance().setPendingUpdate(false)
                    }
                }
                return
            }
            26 -> {
                val result = value as ApiResult<*>
                val viewModel = target as RfidListViewModel
                if (result is Success<*>) {
                    // The fourth argument depends on emptiness: no cards gives 2, while for
                    // example 4 cards give 3; the last argument is 2 either way. Failure passes
                    // null, 0 and 14, then emits ListShowError.
                    val cards = result.data as List<*>
                    viewModel.state.update {
                        RfidListState.copyWith(
                            it as RfidListState,
                            false,
                            cards,
                            if (cards.isEmpty()) 2 else 3,
                            2,
                        )
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        RfidListState.copyWith(
                            it as RfidListState,
                            false,
                            null,
                            0,
                            14,
                        )
                    }
                    viewModel.events.emit(
                        ListShowError(result.appError),
                    )
                }
                return
            }
            28 -> {
                val result = value as ApiResult<*>
                val viewModel = target as RfidRequestCardViewModel
                // Failure passes the error to requestError and success passes Unit to
                // requestSuccess. Any other result does nothing.
                if (result is Failure) {
                    viewModel.requestError.k(result.appError)
                } else if (result is Success<*>) {
                    viewModel.requestSuccess.k(Unit)
                }
                return
            }
        }
    }
}
