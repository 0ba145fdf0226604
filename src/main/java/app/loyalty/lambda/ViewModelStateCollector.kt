/*
 * Takes the request results emitted by a flow and writes them into the owning view model's state,
 * events or LiveData, with the branch chosen by kind. Each branch casts owner to one view model
 * class, so a collector only works with the owner type its kind expects. Each value is treated as
 * an ApiResult. Kinds 1 to 3 and the last kind handle Success and Failure and throw on any other
 * result type.
 */
package app.loyalty.lambda

import androidx.lifecycle.ViewModel
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM as ChargePoint2
import app.chargepoint2.ShowError
import app.nav.mbway.ShowErrorEvent
import app.nav.mbway.ShowErrorMessage
import app.session.ActiveSession
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeSibs
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.ResponseAddMbway
import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewViewModel
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

/**
 * Collects request results for several view models and writes them into
 * their state or events, chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ViewModelStateCollector(
    private val owner: ViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The unchecked casts assume kind and owner were paired when the collector was made; a
     * mismatched owner or result data type throws ClassCastException at the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 sets loading to true on Success and to false on Failure; any other result
            // leaves it unchanged and, unlike the other kinds, does not throw.
            0 -> {
                val result = value as ApiResult<Any>
                if (result is Success) {
                    val vm = owner as AlliancesViewModel
                    vm.loadingLiveData.value = true
                } else if (result is Failure) {
                    val vm = owner as AlliancesViewModel
                    vm.loadingLiveData.value = false
                }
            }

            // Kind 1 counts a Success only when its response field is exactly "ok"; any other
            // response leaves the state unchanged and emits an error event wrapping the response's
            // toString.
            1 -> {
                val result = value as ApiResult<Any>
                if (result is Success) {
                    val r = result.data as ResponseAddMbway
                    val vm = owner as AddMBWayMethodViewModel
                    if (r.response == "ok") {
                        // update applies the copy atomically to the state flow, so storing the
                        // response and clearing phone happen as one state change.
                        vm.state.update {
                            it.copy(
                                addMbWayResponse = r,
                                phone = null
                            )
                        }
                    } else {
                        vm.events.emit(ShowErrorEvent(UnknownError(r.toString())))
                    }
                } else if (result is Failure) {
                    val e = result.appError
                    val vm = owner as AddMBWayMethodViewModel
                    // On Failure the stored response is cleared before the error is emitted, so
                    // observers never see an old response next to the new error.
                    vm.state.update { it.copy(addMbWayResponse = null) }
                    vm.events.emit(ShowErrorEvent(e))
                } else throw NoWhenBranchMatchedException()
            }

            2 -> {
                val result = value as ApiResult<Any>
                if (result is Success) {
                    val r = result.data as ResponseTokenizeSibs
                    val vm = owner as AddSibsCardWebViewViewModel
                    // Follows the same rules as kind 1 for SIBS card tokenizing, reading the
                    // response through getResponse; a good token also clears
                    // statusTransactionSibs.
                    if (r.getResponse() == "ok") {
                        vm.state.update {
                            it.copy(
                                tokenizeSibs = r,
                                statusTransactionSibs = null
                            )
                        }
                    } else {
                        vm.events.emit(ShowErrorMessage(UnknownError(r.toString())))
                    }
                } else if (result is Failure) {
                    val e = result.appError
                    val vm = owner as AddSibsCardWebViewViewModel
                    vm.state.update { it.copy(tokenizeSibs = null) }
                    vm.events.emit(ShowErrorMessage(e))
                } else throw NoWhenBranchMatchedException()
            }

            3 -> {
                val result = value as ApiResult<Any>
                if (result is Success) {
                    val r = result.data as List<ChargePoint2>
                    val vm = owner as ChargeFilterViewModel
                    // isLoading is turned off on both paths, so the filter's loading state ends
                    // whether points arrive or the request fails.
                    vm.state.update { it.copy(isLoading = false, chargePoints = r) }
                } else if (result is Failure) {
                    val e = result.appError
                    val vm = owner as ChargeFilterViewModel
                    vm.state.update { it.copy(isLoading = false) }
                    vm.events.emit(ShowError(e))
                } else throw NoWhenBranchMatchedException()
            }

            else -> {
                val result = value as ApiResult<Any>
                if (result is Success) {
                    val r = result.data as ActiveSession?
                    val vm = owner as HomeViewModel
                    // postValue delivers the session to the main thread, so this works from any
                    // dispatcher; a Failure, or a Success with null data, posts null.
                    vm.mutableInfoLiveData.postValue(r)
                } else if (result is Failure) {
                    val vm = owner as HomeViewModel
                    vm.mutableInfoLiveData.postValue(null)
                } else throw NoWhenBranchMatchedException()
            }
        }
    }
}
