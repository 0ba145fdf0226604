/*
 * Loads a user's payment methods in viewModelScope through the injected PaymentSessionHolder,
 * which is invoked like a function, and publishes the outcome to two untyped LiveData fields that
 * the screen observes.
 */
package com.welnevo.xmartplace.ui.screen.consumo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consumo.ConsumoViewModelCallback
import app.transactions.PaymentSessionHolder
import kotlinx.coroutines.launch

class ConsumoViewModel(
    val payMethodsUseCase: PaymentSessionHolder
): ViewModel() {
    val uiStateLiveData = MutableLiveData<Any?>()
    val payMethodsLiveData = MutableLiveData<Any?>()

    /** The user's payment methods: the list goes to payMethodsLiveData, an error to uiStateLiveData (ConsumoViewModelCallback). */
    fun getPayments(userId: String) {
        viewModelScope.launch {
            // fold takes one handler per outcome, and both are ConsumoViewModelCallback objects
            // bound to this view model that differ only in the 0 or 1 passed in.
            payMethodsUseCase(userId).fold(ConsumoViewModelCallback(this@ConsumoViewModel, 0), ConsumoViewModelCallback(this@ConsumoViewModel, 1))
        }
    }
}
