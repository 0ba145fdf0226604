/*
 * Turns each ApiResult emitted by the loading flows into state. A Success is cast to the domain
 * model for the chosen mode and converted into detail or URL data. A Failure becomes a one-off
 * ShowError event. Every outcome clears isLoading.
 */
package collaborator

import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictDomainModel
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictUrlDomainModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

/**
 * Collector que clasifica el ApiResult y actualiza el state.
 * Con [isUrl] igual a 0 trata el detalle; con cualquier otro valor, la URL.
 */

class StateCollector(
    private val viewModel: TaldeTroCollaboratorDetailViewModel,
    val isUrl: Int
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        handleResult(value)
    }
    /**
     * Update atómico sobre el MutableStateFlow.
     */
    private fun update(transform: (CollaboratorDetailState) -> CollaboratorDetailState) {
        // MutableStateFlow.update may rerun the transform when another update races it, so
        // transforms must stay free of side effects.
        viewModel._state.update(transform)
    }
    suspend fun handleResult(result: ApiResult<*>) {
        when (result) {
            is Success -> {
                if(isUrl==0){
                    // Throws ClassCastException if the payload is another type; urlData keeps its
                    // previous value here.
                    val data = result.data as PromoVipDistrictDomainModel
                update { it.copy(isLoading = false, data = data.toCollabDetailData()) }
                }else{
                    val data = result.data as PromoVipDistrictUrlDomainModel
                    // Clearing data means a URL success leaves only urlData set, while a detail
                    // success leaves urlData untouched.
                    update { it.copy(isLoading = false, data = null, urlData = data.toCollabUrlDetailData()) }
                }
            }
            is Failure -> {
                // The event is emitted before isLoading is cleared, so the state change waits for
                // emit to return; data and urlData stay unchanged.
                viewModel._errorEvent.emit(ShowError(result.appError))
                update { it.copy(isLoading = false) }
            }
        }
    }
}
