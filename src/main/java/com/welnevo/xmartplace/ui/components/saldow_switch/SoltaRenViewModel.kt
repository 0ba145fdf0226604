package com.welnevo.xmartplace.ui.components.saldow_switch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.promo.flow.LoyaltyServiceUseCase
import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import soltaren.LoyaltyPointsObserver

class SoltaRenViewModel(
    private val getLoyaltyPointsUseCase: LoyaltyServiceUseCase
) : ViewModel() {

    val mutableSaldow = MutableLiveData<Any>()
    val saldow: LiveData<Any> = mutableSaldow

    private val mutableError = MutableLiveData<Any>()
    val error: LiveData<Any> = mutableError

    /** Whether the user pays with the balance; null until chosen. */
    val saldowState = MutableLiveData<Boolean?>()

    /** Takes the balance choice a payment already carries. */
    fun setCurrentAmount(useSaldow: Boolean) {
        saldowState.value = useSaldow
    }

    /**
     * Each call starts a new request; the last result to arrive sets the LiveData. Callbacks set
     * values directly, so they must run on the main thread.
     */
    fun getLoyaltyPoints() {
        getLoyaltyPointsUseCase(onSuccess = { valor ->
            // The balance in euros (LoyaltyPointsObserver: none below one cent).
            LoyaltyPointsObserver(this, 1)((valor as ResponseGetPuntos).data)
        }, onError = { errorMsg ->
            mutableError.value = errorMsg
        })
    }
}
