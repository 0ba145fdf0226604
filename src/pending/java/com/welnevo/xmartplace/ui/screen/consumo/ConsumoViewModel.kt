package com.welnevo.xmartplace.ui.screen.consumo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.PaymentSessionHolder

class ConsumoViewModel(
    val payMethodsUseCase: PaymentSessionHolder
): ViewModel() {
    /**
     * Both live data hold Any?, so observers must cast whatever is posted.
     */
    val uiStateLiveData = MutableLiveData<Any?>()
    val payMethodsLiveData = MutableLiveData<Any?>()
}
