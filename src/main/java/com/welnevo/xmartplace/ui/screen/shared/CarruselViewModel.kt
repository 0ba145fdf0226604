/*
 * Marks the district-lead step as processing in an optionally attached state flow, then starts the
 * district-lead call through the second service holder. The call gets a LambdaDispatcher and two
 * CarruselCallback objects bound to this view model, which differ only in their integer.
 */
package com.welnevo.xmartplace.ui.screen.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import carrusel.CarruselCallback
import app.ui.actions.LambdaDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import app.taldetro.TaldeTroHomeProcessState
import app.taldetro.ProcessStatus
import app.partner.vip.PartnerServiceHolder

class CarruselViewModel(
    getVPDistrictUseCase: PartnerServiceHolder,
    val getVPDistrictLeadUseCase: PartnerServiceHolder,
) : ViewModel() {

    /**
     * Null until a caller assigns it; while it is null, loadDistrictLead skips the status update
     * and only starts the call.
     */
    var state: MutableStateFlow<TaldeTroHomeProcessState>? = null
    val liveData = MutableLiveData<Any>()

    fun loadDistrictLead() {
        state?.apply {
            value?.let {
                state?.value = it.copy(getVPDistrictLeadUseCase = ProcessStatus.PROCESSING)
            }
        }
        val onError = CarruselCallback(this, 0)
        val onSuccess = CarruselCallback(this, 1)
        getVPDistrictLeadUseCase.execute(LambdaDispatcher(getVPDistrictLeadUseCase, 10), onSuccess, onError)
    }

}
