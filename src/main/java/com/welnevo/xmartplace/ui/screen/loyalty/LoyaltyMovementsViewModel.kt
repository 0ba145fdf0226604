/*
 * Holds the loyalty movements list and a loading signal for the movements screen, and exposes the
 * loader the fragment calls directly.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import loyalty.LoyaltyTransactionsLoader
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.LoyaltyTransaction as MovementEntity

class LoyaltyMovementsViewModel(val getAllLoyaltyMovementsUseCase: LoyaltyTransactionsLoader) : ViewModel() {

    val movements = MutableLiveData<List<MovementEntity>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * postValue allows calls from the fetch callbacks on any thread. The fragment hides its
     * indicator on this emission.
     */
    fun showLoading() {
        loading.postValue(true)
    }
}
