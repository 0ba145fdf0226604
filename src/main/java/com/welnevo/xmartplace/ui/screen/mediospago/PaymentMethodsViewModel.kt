package com.welnevo.xmartplace.ui.screen.mediospago

import app.nav.mbway.UpdateUserPaymentsCoroutine
import androidx.lifecycle.viewModelScope
import app.nav.mbway.GenericPaymentMethodCoroutine
import app.nav.mbway.LoadPaymentMethodsCoroutine
import app.nav.mbway.PayMethodsState
import app.payment.methods.EventViewModel
import com.welnevo.xmartplace.api.models.user.PayMethod
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.flow.SaveUseCase
import app.flow.DeleteUseCase
import app.flow.MbwayStatusUseCase
import app.flow.UpdateUseCase

class PaymentMethodsViewModel internal constructor(
    internal val getPayMethodsUseCase: SaveUseCase,
    internal val deletePaymentMethodUseCase: DeleteUseCase,
    internal val getMbwayStatusUseCase: MbwayStatusUseCase,
    internal val makeFavPaymentMethodUseCase: UpdateUseCase
) : EventViewModel<PayMethodsState>(
    PayMethodsState(true, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
) {
    var selectedCardIndex = 0
    var loadedOnce = false

    fun deletePayMethod(index: Int, idUser: String, token: String) {
        selectedCardIndex = index
        viewModelScope.launch {
            GenericPaymentMethodCoroutine(this@PaymentMethodsViewModel, idUser, token)
        }
    }

    fun setFavoritePayMethod(
        accountId: String?,
        userToken: String?,
        isMbway: Boolean
    ) {
        // The screen calls this with the user id and country to (re)load its list.
        viewModelScope.launch {
            LoadPaymentMethodsCoroutine(accountId, userToken, this@PaymentMethodsViewModel, isMbway)
        }
    }

    /** Makes the card with the given token the user's favourite (the cobrand banner's action). */
    fun updateUserPayments(idUser: String, token: String?) {
        viewModelScope.launch { UpdateUserPaymentsCoroutine(this@PaymentMethodsViewModel, idUser, token) }
    }

    /**
     * This setter writes mbwayAdded, not a loading flag; the next two setters likewise write
     * noPaymentMethods and onErrorCardAdded.
     */
    fun setLoading(value: Boolean) {
        state.update { it.copy(mbwayAdded = value) }
    }

    fun setShowDialog(value: Boolean) {
        state.update { it.copy(noPaymentMethods = value) }
    }

    fun setRefreshing(value: Boolean) {
        state.update { it.copy(onErrorCardAdded = value) }
    }

    companion object {
        // True when there is an active card from another country and none from the given one
        @JvmStatic
        fun hasOtherCountryCard(country: String?, cardsList: ArrayList<PayMethod>?): Boolean {
            var hasOtherCountry = false
            cardsList?.forEach { card ->
                if (card.status == 2 && card.country == country) {
                    return false
                } else if (card.status == 2 && !card.country.isNullOrBlank() && card.country != country) {
                    hasOtherCountry = true
                }
            }
            return hasOtherCountry
        }

        @JvmStatic
        fun setCardAdded(model: PaymentMethodsViewModel, value: Boolean) {
            // Clears newCardAddedPayment together with the flag so a stale card is not shown again.
            model.state.update { it.copy(newCardAdded = value, newCardAddedPayment = null) }
        }
    }
}
