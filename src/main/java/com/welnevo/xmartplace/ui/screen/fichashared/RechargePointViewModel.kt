package com.welnevo.xmartplace.ui.screen.fichashared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.transactions.ChargeStartUseCase
import app.transactions.GetMbwayStatusUseCase
import app.chargepoints.GetChargePointByChargerIdUseCase
import app.http.ApiCallback as GetSubscriptionsUseCase

class RechargePointViewModel(
    private val chargeStartUseCase: ChargeStartUseCase,
    private val getChargePointByChargerIdUseCase: GetChargePointByChargerIdUseCase,
    private val getMbwayStatusUseCase: GetMbwayStatusUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
) : ViewModel() {

    val chargeStartResult = MutableLiveData<Any?>()
    val chargePointResult = MutableLiveData<Any?>()
    val mbwayStatus = MutableLiveData<Any?>()
    /**
     * Same LiveData instance as mbwayStatus, not a copy; posting to either updates both.
     */
    val mbwayStatusView: MutableLiveData<Any?> = mbwayStatus
    val subscriptions = MutableLiveData<Any?>()
    val loading = MutableLiveData<Boolean?>()
    val error = MutableLiveData<Exception?>()
    val success = MutableLiveData<Any?>()
    /**
     * Plain flag with no synchronization; read and write it only from the main thread.
     */
    var busy = false
    /**
     * Start as null so observers see no charger until one is set.
     */
    private val chargerIdLive = MutableLiveData<String?>(null)
    private val chargerErrorLive = MutableLiveData<String?>(null)

    fun loadChargePoint(chargerId: String) {
        // On failure null is posted rather than the error, so observers must treat null as "charge
        // point not found".
        getChargePointByChargerIdUseCase.execute(
            chargerId,
            onSuccess = {
                chargePointResult.postValue(it)
            },
            onError = {
                chargePointResult.postValue(null)
            }
        )
    }

}
