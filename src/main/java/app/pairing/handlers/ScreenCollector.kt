/*
 * Routes each value a flow delivers to one screen or view model, chosen by the kind number fixed
 * at construction. Each emit casts target and value to the types its kind expects, so a kind
 * paired with the wrong target, or fed the wrong value type, throws ClassCastException on its
 * first value. Most kinds take an ApiResult and turn Success or Failure into a new state for the
 * view model, and some also emit an error event afterwards. Login, refund and club-home kinds
 * drive navigation, Boolean kinds reveal a disabled panel, kind 27 hands off to handleResult, and
 * a kind with no branch ignores its values.
 */
package app.pairing.handlers

import dravania.collaborators.GowCollaboratorState
import dravania.collaborators.TagsError
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.TagVipDistrictDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import com.welnevo.xmartplace.ui.screen.intro.IntroFragmentDirections
import app.dialog.findNavControllerOrNull
import logging.AppLogger
import writer.AppPreferences
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import app.recharge.ChargeStopClickListener
import app.ui.binding.PairingBinding
import app.ui.binding.PlugInBinding
import app.ui.binding.RecargarVehiculoBinding
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import app.taldetro.TaldeTroClickHandler
import app.taldetro.TaldeTroHomeProcessState
import app.taldetro.ProcessStatus
import app.ui2.NavigationHelper
import app.core.AppState
import app.dialog.navigateToInformationError
import app.payment2.PaymentOptionBase as RefundEvent
import app.payment2.ExtendedPaymentOption as RefundEvents
import app.pellaria.refund.ActionPellaRiaRefundInProgressToFinalized as RefundFinalizedAction
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment
import app.dialog.showView
import app.screens.ClickHandler
import app.ui.binding.HomeScreenBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragmentArgs
import com.welnevo.xmartplace.ui.screen.informacion.setInformationErrorButtonInteraction
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import app.login.SdkLoginState
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargePointViewModel
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model.IxleLiaDomainModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import app.promo.ui.IxleLiaUiModel
import ixlelia.IxleLiaState
import ixlelia.ShowError as IxleLiaShowError
import app.destinations.VoucherState
import app.destinations.VouchersToProcessShowError
import app.network.VoucherMapper
import com.welnevo.xmartplace.new_architecture.features.vouchers.domain.model.VoucherItemDomainModel
import kotlinx.coroutines.flow.update
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success
import app.style.ErrorState
import app.style.FallbackStyle
import app.subscription.SubscriptionPending
import app.subscription.SubscriptionStatusEvent
import app.subscription2.SimpleState
import app.subscriptions.pay.AppErrorResult
import app.subscriptions.pay.SubscriptionSocketUpdate
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract.SubscriptionContractResponse
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import errors.ErrorCode
import errors.ServerError
import retrofit2.Response
import app.subscriptions.ui2.SubscriptionsError
import app.subscriptions.ui2.SubscriptionsLoaded
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.ResponseSubscriptionDataItem
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import app.destinations.VoucherDetailsShowError
import app.destinations.VoucherDetailsState
import app.destinations.VoucherDetailsViewModel
import app.destinations.VoucherListShowError
import app.destinations.VoucherListState
import app.voucher.VoucherListData
import app.voucher.VoucherListHeader
import app.voucher.VoucherListItem
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherType
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel

// Collects flow values and dispatches them by kind to the owning screen or view model. Kind 10 is
// the splash's login state, kind 25 the intro's, kind 21 a voucher's details, kind 22 the voucher list, kind 23 the vouchers to process, kind 15 a promotional code's answer, kind 17 the collaborators list's filter tags, kind 9 the subscriptions list, kind 1 the milestones list, kinds 4-7 a subscription's cancel, contract (after adding a card), payment and favourite pay method; every other kind
// waits in ScreenCollector.2.kt (pending), line for line, until its screen's classes are in the
// build; until then a collected value is dropped.
class ScreenCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each secondary constructor pins the kind that matches its parameter type, so the cast in
     * that kind's branch receives the right target. Any other kind goes through the primary
     * constructor and needs a target of the exact type its branch casts to.
     */
    constructor(screen: VouchersToProcessViewModel) : this(screen, 23)

    constructor(screen: VoucherListViewModel) : this(screen, 22)

    constructor(screen: VoucherDetailsViewModel) : this(screen, 21)

    /**
     * Kinds 10 and 25 both take SdkLoginState values but react to different ordinals. The splash
     * records loginHandled and pendingDestination and calls navigateNext, while the intro
     * navigates straight to its own directions.
     */
    constructor(screen: SplashFragment) : this(screen, 10)

    constructor(screen: IntroFragment) : this(screen, 25)

    /**
     * The flow calls this once per value and does not deliver the next value until it returns.
     * Each branch's state update and any event emit therefore finish before the following value is
     * read. Every branch ends with return, so there is no fall-through between kinds.
     */
    override suspend fun emit(value: Any?) {
        // A kind with no branch lands in the empty else, so values for it are dropped without any
        // cast or error.
        when (kind) {
            14 -> {
                // A null event is skipped. The refund socket events (WSAuthViewModel.refundEvents): StartRefunding
                // (indirectOption) goes back to the cashier screen, ErrorRefunding (directOption) fails, Refund (fastOption) is done.
                val event = value as RefundEvent? ?: return
                // The fragment is cast only after the null check, so a null event is dropped
                // before any cast of target.
                val fragment = target as PellaRiaRefundFragment
                // Events are matched by equality against three fixed RefundEvents instances. A
                // non-null event equal to none of them falls through and changes nothing.
                if (event == RefundEvents.indirectOption) {
                    NavigationHelper.findNavController(fragment).navigate(
                        R.id.actionPellaRiaRefundInProgressToMain,
                        null,
                        null,
                    )
                } else if (event == RefundEvents.directOption) {
                    // The error screen opens in PellaRiaRefundError mode, and the pending-update
                    // flag is raised only after that navigation call.
                    fragment.navigateToInformationError(
                        InformationErrorFragment.Modes.PellaRiaRefundError,
                        R.id.informationErrorFragment,
                    )
                    AppState.getInstance().setPendingUpdate(true)
                } else if (event == RefundEvents.fastOption) {
                    // The finalize action carries the invoice from the fragment's navigation
                    // arguments, which are read at the moment the fast event arrives.
                    NavigationHelper.findNavController(fragment).navigate(
                        RefundFinalizedAction(
                            fragment.args.invoice,
                        ),
                    )
                    // Both the error path and the finished path set the pending update to true.
                    // Going back to the main screen leaves the flag untouched.
                    AppState.getInstance().setPendingUpdate(true)
                }
                return
            }
            // A result that is neither Failure nor Success leaves the milestones state as it was.
            1 -> {
                val result = value as ApiResult<*>
                val viewModel = target as MilestonesListViewModel
                if (result is Failure) {
                    // This ErrorState is the one in app.settings.params, not the imported
                    // app.style.ErrorState that kind 4 uses.
                    viewModel.state.value = app.settings.params.ErrorState(result.appError)
                } else if (result is Success<*>) {
                    // The list cast is unchecked. Elements are not inspected here, so a wrong
                    // element type only fails where the list is later read.
                    viewModel.state.value = app.settings.params.MilestonesState(result.data as List<MilestoneDomainModel>)
                }
                return
            }
            9 -> {
                val result = value as ApiResult<*>
                val viewModel = target as SubscriptionsListViewModel
                if (result is Failure) {
                    viewModel.state.value = SubscriptionsError(result.appError)
                } else if (result is Success<*>) {
                    val data = result.data as List<*>
                    // Concatenates the subscriptions of exactly the first two items, the first
                    // item's before the second's. Data must have at least two elements or indexing
                    // throws, and any items from the third on are ignored. For example, items
                    // holding 2 and 3 subscriptions give a 5-element list with the first item's 2
                    // leading.
                    val location = (data[0] as ResponseSubscriptionDataItem).subscriptions as Collection<Subscription> +
                        (data[1] as ResponseSubscriptionDataItem).subscriptions as Iterable<Subscription>
                    // The same list is stored on the view model and published in the loaded state,
                    // so both hold identical contents.
                    viewModel.subscriptions = location
                    viewModel.state.value = SubscriptionsLoaded(location)
                }
                return
            }
            4 -> {
                val result = value as ApiResult<*>
                val viewModel = target as SubscriptionCancelViewModel
                if (result is Failure) {
                    viewModel._uiState.value = ErrorState(result.appError)
                } else if (result is Success<*>) {
                    // Success counts only when the wrapped Retrofit response has HTTP code 204. A
                    // null response or any other code, such as 200, is reported as a TECH_ERROR
                    // ServerError with an empty message.
                    if ((result.data as Response<*>?)?.code() == 204) {
                        // FallbackStyle is the state written for a confirmed cancellation; it
                        // takes no data from the response.
                        viewModel._uiState.value = FallbackStyle()
                    } else {
                        viewModel._uiState.value = ErrorState(
                            ServerError(ErrorCode.TECH_ERROR, ""),
                        )
                    }
                }
                return
            }
            5 -> {
                val result = value as ApiResult<*>
                val viewModel = target as SubscriptionAddPayMethodViewModel
                if (result is Failure) {
                    // A failed contract call is shown as a pending subscription, not as an error
                    // state.
                    viewModel._uiState.value = SubscriptionPending()
                } else if (result is Success<*>) {
                    val subscription = viewModel.subscription
                    // Without a subscription on the view model, a successful result changes
                    // nothing.
                    if (subscription != null) {
                        // Only paymentStatus is taken from the contract response, and it is paired
                        // with the view model's own subscription.
                        val status = (result.data as SubscriptionContractResponse).paymentStatus
                        viewModel._uiState.value = SubscriptionStatusEvent(subscription, status)
                    }
                }
                return
            }
            6 -> {
                val result = value as ApiResult<*>
                val viewModel = target as SubscriptionPayViewModel
                if (result is Failure) {
                    // Unlike kind 5, a failure here becomes AppErrorResult carrying the error, and
                    // success is published as a socket update rather than a status event.
                    viewModel._uiState.value = AppErrorResult(result.appError)
                } else if (result is Success<*>) {
                    val subscription = viewModel.subscription
                    if (subscription != null) {
                        val status = (result.data as SubscriptionContractResponse).paymentStatus
                        viewModel._uiState.value = SubscriptionSocketUpdate(subscription, status)
                    }
                }
                return
            }
            7 -> {
                val result = value as ApiResult<*>
                val viewModel = target as SubscriptionDetailViewModel
                if (result is Failure) {
                    // Failure resets state to the shared empty instance. Success never touches
                    // state and writes only _payMethods.
                    viewModel.state.value = SimpleState.emptyInstance
                } else if (result is Success<*>) {
                    // Takes the first pay method flagged favourite whose status is 2. A null list,
                    // an empty list or no match all write null to _payMethods.
                    val favorite = ((result.data as ResponseGetPayMethods)
                        .data
                        .payMethod as ArrayList<PayMethod>?)
                        ?.firstOrNull { it.isFavorite && it.status == 2 }
                    viewModel._payMethods.value = favorite
                }
                return
            }
            10 -> {
                val event = value as SdkLoginState
                val fragment = target as SplashFragment
                // Branches on the enum's ordinal, so reordering the constants of stateProcess's
                // enum changes which branch runs. Ordinals without a branch do nothing here.
                when (event.stateProcess.ordinal) {
                    0 -> {
                        // In every branch that calls navigateNext, loginHandled is set before that
                        // call.
                        fragment.loginHandled = true
                        fragment.navigateNext()
                    }
                    2 -> {
                        fragment.loginPropertyAnalytics("user-pass")
                        fragment.loginHandled = true
                    }
                    4 -> {
                        fragment.loginHandled = true
                        // pendingDestination is written before navigateNext is called.
                        fragment.pendingDestination = 1
                        fragment.navigateNext()
                    }
                    6 -> {
                        // This ordinal only records a destination: it neither sets loginHandled
                        // nor navigates.
                        fragment.pendingDestination = 5
                    }
                    7 -> {
                        fragment.loginHandled = true
                        fragment.pendingDestination = 6
                    }
                    8 -> {
                        fragment.loginHandled = true
                        fragment.pendingDestination = 7
                    }
                    9 -> {
                        // The nearby search is started before the fragment moves on.
                        val viewModel2 = fragment.chargePointViewModelLazy.value as ChargePointViewModel
                        viewModel2.launchNearby()
                        fragment.loginHandled = true
                        fragment.pendingDestination = 3
                        fragment.navigateNext()
                    }
                    else -> {}
                }
                // Runs after the switch whatever the ordinal, so a single event can both navigate
                // and show its error description.
                event.errorDescription?.let { fragment.showError(it, AnalyticsNoOpAction.UNIT_ZERO) }
                return
            }
            25 -> {
                val event = value as SdkLoginState
                val fragment = target as IntroFragment
                // Logs with an empty argument array once per event, before any branch runs.
                AppLogger.debug(arrayOf<Any>())
                when (event.stateProcess.ordinal) {
                    2 -> {
                        fragment.loginPropertyAnalytics("user-pass")
                    }
                    5 -> {
                        AppLogger.debug()
                    }
                    6 -> {
                        val action = IntroFragmentDirections.actionIntroFragmentToTermsFragment()
                        // findNavControllerOrNull lets this navigation be skipped when no
                        // controller is found, whereas ordinal 8 calls NavigationHelper directly.
                        fragment.findNavControllerOrNull()?.navigate(action)
                    }
                    7 -> {
                        val action = IntroFragmentDirections.actionIntroFragmentToPhone()
                        fragment.findNavControllerOrNull()?.navigate(action)
                    }
                    8 -> {
                        // With no stored user, ordinal 8 does nothing. Otherwise it opens terms
                        // with needReactivate true only when the user's status is 4.
                        val user = AppPreferences.getInstance().getUserM()
                        user?.let { u ->
                            val action = IntroFragmentDirections.actionIntroFragmentToTermsFragment()
                            action.setNeedReactivate(u.status == 4)
                            NavigationHelper.findNavController(fragment).navigate(action)
                        }
                    }
                    9 -> {
                        // Unlike the splash, the intro only starts the nearby search and does not
                        // navigate.
                        fragment.chargePointViewModelLazy.value.launchNearby()
                    }
                    else -> {}
                }
                event.errorDescription?.let { fragment.showError(it, AnalyticsNoOpAction.UNIT_ZERO) }
                return
            }
            21 -> {
                val result = value as ApiResult<*>
                val viewModel = target as VoucherDetailsViewModel
                if (result is Success<*>) {
                    // Map domain model to UI model
                    val domainModel = result.data as VoucherItemDomainModel
                    viewModel.state.update {
                        // Replaces the voucher data with the mapped domain model and passes 5 as
                        // the last argument. MutableStateFlow.update may rerun this lambda if the
                        // state changed concurrently, so the lambda must stay free of side
                        // effects.
                        VoucherDetailsState.copyWith(
                            it as VoucherDetailsState,
                            VoucherMapper.toVoucherData(domainModel),
                            5,
                        )
                    }
                } else {
                    // Reached only when the result is neither Success nor Failure.
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        // On failure the voucher data is cleared to null and 13 is passed as the
                        // last argument.
                        VoucherDetailsState.copyWith(
                            it as VoucherDetailsState,
                            null,
                            13,
                        )
                    }
                    // The error event is emitted after the state update, so an observer of events
                    // finds the failed state already in place.
                    viewModel.events.emit(VoucherDetailsShowError(result.appError))
                }
                return
            }
            22 -> {
                val result = value as ApiResult<*>
                val viewModel = target as VoucherListViewModel
                if (result is Success<*>) {
                    val domainList = result.data as List<VoucherItemDomainModel>
                    // Groups by a low-balance key that is true only for BALANCE vouchers whose
                    // currentValue is below maximumValue; every other type is false. groupBy keeps
                    // keys in order of first appearance.
                    val grouped = domainList.groupBy { domain ->
                        when (VoucherType.fromName(domain.type)) {
                            VoucherType.BALANCE -> domain.currentValue < domain.maximumValue
                            else -> false
                        }
                    }

                    // Flattens the groups into runs of one header followed by its entries, in
                    // group order. For example, [other type, BALANCE 5 of 10, BALANCE 10 of 10]
                    // gives the in_balance header, the other voucher and BALANCE 10 of 10, then
                    // the low_balance header and BALANCE 5 of 10. An empty list gives no headers
                    // and no items.
                    val items = grouped.entries.fold(listOf<VoucherListItem>()) { acc, (isLow, vouchers) ->
                        val header = VoucherListHeader(
                            if (isLow) R.string.low_balance else R.string.in_balance,
                        )
                        val entries = vouchers.map { voucher ->
                            VoucherListData(VoucherMapper.toVoucherData(voucher))
                        }
                        acc + header + entries
                    }

                    viewModel.state.update {
                        // Publishes the items with false and 2, while the failure path below
                        // passes false, null and 6.
                        VoucherListState.copyWith(
                            it as VoucherListState,
                            false,
                            items,
                            2,
                        )
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        VoucherListState.copyWith(
                            it as VoucherListState,
                            false,
                            null,
                            6,
                        )
                    }
                    viewModel.events.emit(
                        VoucherListShowError(result.appError),
                    )
                }
                return
            }
            23 -> {
                val result = value as ApiResult<*>
                val viewModel = target as VouchersToProcessViewModel
                if (result is Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val domainList = result.data as List<VoucherItemDomainModel>
                    // Unlike kind 22, the vouchers to process are mapped one to one, with no
                    // grouping or headers.
                    val items = domainList.map { VoucherMapper.toVoucherData(it) }
                    viewModel.state.update {
                        VoucherState.copyWith(
                            it as VoucherState,
                            items,
                            2,
                        )
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        VoucherState.copyWith(
                            it as VoucherState,
                            null,
                            6,
                        )
                    }
                    viewModel.events.emit(VouchersToProcessShowError(result.appError))
                }
                return
            }
            15 -> {
                val result = value as ApiResult<*>
                val viewModel = target as AddIxleLiaViewModel
                if (result is Success<*>) {
                    val domain = result.data as IxleLiaDomainModel
                    // Only codeType and mgmData reach the UI model.
                    val uiModel = IxleLiaUiModel(
                        domain.codeType,
                        domain.mgmData,
                    )
                    viewModel.state.update {
                        // Success passes false, the UI model and 4. Failure passes false, a null
                        // model and 6, then emits IxleLiaShowError.
                        IxleLiaState.copyWith(
                            it as IxleLiaState,
                            false,
                            uiModel,
                            4,
                        )
                    }
                } else {
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.state.update {
                        IxleLiaState.copyWith(
                            it as IxleLiaState,
                            false,
                            null,
                            6,
                        )
                    }
                    viewModel.events.emit(IxleLiaShowError(result.appError))
                }
                return
            }
            17 -> {
                val result = value as ApiResult<*>
                val viewModel = target as TaldeTroCollaboratorViewModel
                if (result is Success<*>) {
                    val tags = result.data as List<*>
                    viewModel.state.update { current ->
                        GowCollaboratorState.copyWith(
                            current as GowCollaboratorState,
                            false,
                            tags.map { raw ->
                                val domain = raw as TagVipDistrictDomainModel
                                // Each tag becomes a UI model built from its id and name. An
                                // element that is not a TagVipDistrictDomainModel throws
                                // ClassCastException.
                                TagCollaboratorUiModel(domain.id, domain.name)
                            }.also { list ->
                                if (viewModel.selectedTags.isNotEmpty()) {
                                    // Runs only when selectedTags is non-empty. A tag is marked
                                    // selected when its lowercased name is in selectedTags, whose
                                    // entries are compared as stored; for example, a stored "cafe"
                                    // selects "Cafe" but not "Bar". selectedTags is then replaced
                                    // with an empty list, so the selection is restored once, until
                                    // it is filled again.
                                    list.forEach { tag ->
                                        tag.isSelected = viewModel.selectedTags.contains(tag.name.lowercase())
                                    }
                                    viewModel.selectedTags = java.util.ArrayList()
                                }
                            },
                            null,
                            0,
                            null,
                            0,
                            123,
                        )
                    }
                } else {
                    // A failure only emits TagsError; the collaborator state, including its
                    // loading flag, is left as it was.
                    if (result !is Failure) throw NoWhenBranchMatchedException()
                    viewModel.events.emit(
                        TagsError(result.appError),
                    )
                }
                return
            }
            // The club home (TaldeTroStateCollector); the first commit reaches it as the last branch.
            29 -> {
                val state = value as TaldeTroHomeProcessState
                // On every state the loader is shown while any use case is PROCESSING and hidden
                // otherwise.
                val hasProcessing = state.useCases.any { it == ProcessStatus.PROCESSING }
                val fragment = target as TaldeTroFragment
                if (hasProcessing) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
                // More than one ERROR opens the general error screen. With at most one error, the
                // retry button appears only if cards or points is ERROR. For example, cards in
                // ERROR and points not in error give a count of 1, so the retry button appears.
                val errorCount = state.useCases.count { it == ProcessStatus.ERROR }
                if (errorCount > 1) {
                    fragment.setupScreenAnalytics(
                        ScreenModel(
                            "si",
                            "gow/error_tecnico",
                            "fragment",
                            "error tecnico",
                            "error tecnico",
                        ),
                    )
                    // Skips navigating when performFinalizeDeleteFragment is already the current
                    // destination, so repeated error states do not stack the screen.
                    if (NavigationHelper.findNavController(fragment).currentDestination?.id != R.id.performFinalizeDeleteFragment) {
                        val args = InformationErrorFragmentArgs.Builder()
                            .setMode(InformationErrorFragment.Modes.TaldeTroHomeGeneralError)
                            .build()
                        // The error screen's button handler is set on the fragment before
                        // navigating to that screen.
                        fragment.setInformationErrorButtonInteraction(TaldeTroClickHandler(fragment, 6))
                        NavigationHelper.findNavController(fragment).navigate(
                            R.id.performFinalizeDeleteFragment,
                            args.toBundle(),
                            null,
                        )
                    }
                } else if (state.getLoyaltyCardsUseCase == ProcessStatus.ERROR || state.getLoyaltyPointsUseCase == ProcessStatus.ERROR) {
                    // The retry view is wired to ClickHandler(2, ...) each time this branch runs
                    // and is then shown. This branch never hides it again.
                    val btnRecharge = (fragment.binding as HomeScreenBinding).retryLoyaltyAmount
                    btnRecharge.setOnClickListener(
                        ClickHandler(2, fragment, btnRecharge),
                    )
                    btnRecharge.showView()
                }
                return
            }
            0 -> {
                // Only true acts: it shows the disabled panel and wires its enable button. False
                // leaves the panel as it is.
                if (value as Boolean) {
                    val fragment0 = target as PairingFragment
                    val rlLayout = (fragment0.binding as PairingBinding).llDisableContainer
                    rlLayout.showView()
                    val button = (fragment0.binding as PairingBinding).btnEnable
                    // PairingClickListener gets 0 for the pairing screen and 1 for the plug-in
                    // screen below.
                    button.setOnClickListener(
                        PairingClickListener(fragment0, 0),
                    )
                }
                return
            }
            2 -> {
                if (value as Boolean) {
                    val fragment1 = target as PlugInFragment
                    val rlLayout = (fragment1.binding as PlugInBinding).llDisableContainer
                    rlLayout.showView()
                    val button = (fragment1.binding as PlugInBinding).btnEnable
                    button.setOnClickListener(
                        PairingClickListener(fragment1, 1),
                    )
                }
                return
            }
            3 -> {
                if (value as Boolean) {
                    val fragment2 = target as RecargarVehiculoFragment
                    val rlLayout = (fragment2.binding as RecargarVehiculoBinding).llDisableContainer
                    rlLayout.showView()
                    val button = (fragment2.binding as RecargarVehiculoBinding).btnEnable
                    // The recharge screen wires its enable button to ChargeStopClickListener
                    // rather than PairingClickListener.
                    button.setOnClickListener(
                        ChargeStopClickListener(1, fragment2),
                    )
                }
                return
            }
            27 -> {
                // Kind 27 expects an RfidOperationsViewModel target.
                handleResult(value)
                return
            }
            else -> {}
        }
    }

    /**
     * Handles an RFID card's disable result. A failure ends loading and keeps the error where the
     * disable screen reads it; a success marks the card disabled and fires DisableSuccess.
     */
    private suspend fun ScreenCollector.handleResult(value: Any?) {
        // A value that is not an ApiResult throws ClassCastException, as in the branches of emit.
        val result = value as ApiResult<*>
        val viewModel = target as RfidOperationsViewModel
        if (result is Failure) {
            // Both outcomes clear isLoading; only failure sets error. copy keeps every other
            // field.
            viewModel.state.update { it.copy(isLoading = false, error = result.appError) }
        } else {
            if (result !is Success<*>) throw NoWhenBranchMatchedException()
            viewModel.state.update { it.copy(isLoading = false, cardDisabled = true) }
            // DisableSuccess is emitted after the state shows cardDisabled, so observers of the
            // event find the state already updated.
            viewModel.events.emit(RfidOperationsViewModel.Event.DisableSuccess)
        }
    }
}
