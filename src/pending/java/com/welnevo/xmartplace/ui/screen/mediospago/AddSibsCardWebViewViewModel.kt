package com.welnevo.xmartplace.ui.screen.mediospago

import N5.TokenizeCardSibsUseCase
import app.payment.methods.EventViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.nav.mbway.AddSibsState

@HiltViewModel
class AddSibsCardWebViewViewModel @Inject constructor(
    val tokenizeCardSibsUseCase: TokenizeCardSibsUseCase
) : EventViewModel<AddSibsState>(AddSibsState(true, null, null, null)) {

    /**
     * Fire and forget: the use case result is not read here, and the job is cancelled if the view
     * model is cleared.
     */
    fun addSibsCard(userId: String, userName: String, userEmail: String) {
        viewModelScope.launch {
            tokenizeCardSibsUseCase(userId, userName, userEmail)
        }
    }
}
