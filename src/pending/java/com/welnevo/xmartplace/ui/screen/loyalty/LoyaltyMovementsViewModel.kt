package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.lifecycle.M_2
import androidx.lifecycle.p0_2
import loyalty.LoyaltyTransactionsLoader

class LoyaltyMovementsViewModel(val getAllLoyaltyMovementsUseCase: LoyaltyTransactionsLoader) : p0_2() {

    /**
     * Both hold the latest value, which the fragment reads through its view lifecycle owner.
     */
    val movements = M_2<ArrayList<MovementEntity>>()
    val loading = M_2<Boolean>()

    /**
     * Emits true, which the fragment takes as the signal to hide its loading indicator.
     */
    fun showLoading() {
        loading.k(true)
    }
}
