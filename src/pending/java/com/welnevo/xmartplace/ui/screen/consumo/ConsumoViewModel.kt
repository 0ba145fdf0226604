package com.welnevo.xmartplace.ui.screen.consumo

import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import payments.PaymentSessionHolder

class ConsumoViewModel(
    val payMethodsUseCase: PaymentSessionHolder
): ViewModel() {
    /**
     * Both live data hold Any?, so observers must cast whatever is posted.
     */
    val uiStateLiveData = M_2<Any?>()
    val payMethodsLiveData = M_2<Any?>()
}
