package com.welnevo.xmartplace.ui.screen.mediospago

import app.flow.SyncUseCase
import app.nav.mbway.addSibsCardJob
import app.payment.methods.EventViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.nav.mbway.AddSibsState

@HiltViewModel
class AddSibsCardWebViewViewModel @Inject internal constructor(
    internal val tokenizeCardSibsUseCase: SyncUseCase
) : EventViewModel<AddSibsState>(AddSibsState(true, null, null, null)) {

    /**
     * Fire and forget: the tokenisation result lands in the state, and the job is cancelled if the
     * view model is cleared.
     */
    fun addSibsCard(userId: String, userName: String, userEmail: String) {
        viewModelScope.launch {
            addSibsCardJob(userId, userName, userEmail)
        }
    }

    /** The screens' navigation requests: the screen sharing this view model follows each one. */
    val navigation = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

    fun navigate(directions: NavDirections) {
        navigation.tryEmit(directions)
    }
}
