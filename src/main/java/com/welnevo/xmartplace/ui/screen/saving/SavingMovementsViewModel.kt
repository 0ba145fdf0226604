package com.welnevo.xmartplace.ui.screen.saving

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import loyalty.LoyaltyTransactionsLoader
import app.promo.flow.LoyaltyCardUseCase
import app.promo.flow.LoyaltyServiceUseCase

class SavingMovementsViewModel(
    private val getAllLoyaltyMovementsUseCase: LoyaltyTransactionsLoader,
    private val getCarrefourTransactionsUseCase: LoyaltyCardUseCase,
    private val getCardsUseCase: LoyaltyServiceUseCase,
) : ViewModel() {

    // Listas de datos
    val loyaltyMovements = MutableLiveData<List<Any>>()
    val carrefourMovements = MutableLiveData<List<Any>>()
    val cards = MutableLiveData<List<Any>>()

    // Estado de carga
    val loading = MutableLiveData<Boolean>()

    /**
     * Starts as false, so a new observer sees no pending refresh until requestRefresh is called.
     */
    val refreshRequested = MutableLiveData<Boolean>(false)

    fun requestRefresh() {
        // postValue can be called from any thread. The value reaches observers later on the main
        // thread, and several posts before then collapse into the last one.
        refreshRequested.postValue(true)
    }

    // Total de ahorro
    val savedAmount = MutableLiveData<Int>()

}
