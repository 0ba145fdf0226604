package com.welnevo.xmartplace.ui.presenters.detallechargepoint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chargepoints.GetChargePointByChargerIdUseCase
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import app.error.ScaleMode

class ChargePointDetailViewModel(private val getChargePointUseCase: GetChargePointByChargerIdUseCase) :
    ViewModel() {

    val mutableResult = MutableLiveData<Any?>()
    val result: MutableLiveData<Any?> = mutableResult

    val error = MutableLiveData<ScaleMode>()
    val success = MutableLiveData<Boolean>()

    /** The loaded charge point's station name (the header's title, the error report's subject). */
    val stationName = MutableLiveData<String?>()

    /**
     * Only one of the two callbacks runs for each call, so success and error are never both set by
     * one fetch.
     */
    fun fetchChargePoint(chargePointId: String, userId: String) {
        getChargePointUseCase.execute(
            {
                getChargePointUseCase.call(chargePointId, userId)
            },
            { flow ->
                success.value = true
                // The use case's value is passed on unchanged, so observers of result must cast
                // it.
                mutableResult.value = flow
                stationName.value = (flow as? ChargePointDetailModel)?.stationName
            },
            {
                // A failure that is not one of the named API errors is reported as the fallback one.
                error.value = it as? ScaleMode ?: ScaleMode.FALLBACK
            }
        )
    }



}
