/*
 * Keeps the saving screen's data in LiveData fields and fills them through three loaders: the
 * user's cards, all loyalty movements, and the movements of one card for one client. Each request
 * passes its loader a pair of SavingMovementsViewModelCallback objects, each built from this
 * ViewModel and its own number.
 */
package com.welnevo.xmartplace.ui.screen.saving

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import loyalty.LoyaltyTransactionsLoader
import app.promo.flow.LoyaltyCardUseCase
import app.promo.flow.LoyaltyServiceUseCase
import app.promo.flow.CardsByUserIdBlockingCall
import app.saving.SavingMovementsViewModelCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavingMovementsViewModel(
    private val getAllLoyaltyMovementsUseCase: LoyaltyTransactionsLoader,
    private val getCarrefourTransactionsUseCase: LoyaltyCardUseCase,
    private val getCardsUseCase: LoyaltyServiceUseCase,
) : ViewModel() {

    // Listas de datos
    val loyaltyMovements = MutableLiveData<List<*>?>()
    val carrefourMovements = MutableLiveData<List<*>?>()
    val cards = MutableLiveData<List<*>?>()

    // Estado de carga
    val loading = MutableLiveData<Any?>()

    /**
     * Starts false, and requestRefresh only ever sets it to true.
     */
    val refreshRequested = MutableLiveData<Boolean>(false)

    /**
     * postValue can be called from any thread; observers get the value later on the main thread,
     * and several posts before then deliver only the last.
     */
    fun requestRefresh() {
        refreshRequested.postValue(true)
    }

    // Total de ahorro
    val savedAmount = MutableLiveData<String>()

    /** The user's cards first (SavingMovementsViewModelCallback 1): they tell which movements to load. */
    fun getMovements(userId: String) {
        // The blocking card query is moved to the IO dispatcher so it runs off the calling thread.
        getCardsUseCase.launchBlock({ withContext(Dispatchers.IO) { CardsByUserIdBlockingCall(userId, getCardsUseCase)() } },
            SavingMovementsViewModelCallback(this, 1), SavingMovementsViewModelCallback(this, 0))
    }

    fun getLoyaltyMovements() {
        getAllLoyaltyMovementsUseCase.fetchTransactions(SavingMovementsViewModelCallback(this, 4), SavingMovementsViewModelCallback(this, 5))
    }

    fun getCarrefourMovements(cardHash: String, clientId: String) {
        getCarrefourTransactionsUseCase.launchBlock({
            getCarrefourTransactionsUseCase.cardService.getCarrefourTransactions("{\"card_hash\":\"$cardHash\",\"client_id\":\"$clientId\"}", "application/json")
        }, SavingMovementsViewModelCallback(this, 3), SavingMovementsViewModelCallback(this, 2))
    }

}
