/*
 * Loads promotion items when created and publishes them through QrPendingState. The load runs once
 * on the IO dispatcher. Success stores the items and clears the error; failure stores the
 * exception message. Either way, loading is switched off.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.promo.QrPendingState
import usecase.GetPromotionsUseCase
import app.payment.methods.EventViewModel

class PromotionsViewModel(
    val getPromotionsUseCase: GetPromotionsUseCase,
) : EventViewModel<QrPendingState>(
    QrPendingState(true, null, null)
) {

    init {
        // Loading starts at construction, so observers first see the initial loading state.
        loadPromotions()
    }

    fun loadPromotions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Requests promotions tagged LOY01, with a response required, on an IO thread;
                // setState is called from that thread.
                val items = getPromotionsUseCase.getWithTrim(responseNecessary = true, tag = "LOY01")
                setState {
                    copy(
                        items = items,
                        isLoading = false,
                        error = null,
                    )
                }
            } catch (ex: kotlin.coroutines.cancellation.CancellationException) {
                // Rethrown so cancelling viewModelScope stops the coroutine instead of being
                // recorded as an error.
                throw ex
            } catch (ex: Exception) {
                // Any other failure keeps the previous items and stores the message, which may be
                // null.
                setState { copy(isLoading = false, error = ex.message) }
            }
        }
    }

}
