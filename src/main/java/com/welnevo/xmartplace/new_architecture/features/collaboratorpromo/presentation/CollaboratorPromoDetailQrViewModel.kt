/*
 * The initial state is built from the navigation arguments. Any text missing because the arguments
 * are absent becomes "". zcode and gowId start as null, and isLoading starts as true. The init
 * block then loads gowId once in the view model scope and stores it.
 */
package com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.hilt2.CollaboratorPromoDetailQrState
import app.flow.emitter.PfmHolder

@HiltViewModel
class CollaboratorPromoDetailQrViewModel @Inject constructor (
    savedStateHandle: SavedStateHandle,
    private val getGowIdUseCase: PfmHolder
): EventViewModel<CollaboratorPromoDetailQrState>(
    CollaboratorPromoDetailQrState(
        couponTitle = savedStateHandle.get<CollaboratorPromoDetailQrArgs>(
            CollaboratorPromoDetailQrArgs.CollaboratorPromoDetailQrArgs
        )?.couponTitle ?: "",
        couponDescription = savedStateHandle.get<CollaboratorPromoDetailQrArgs>(
            CollaboratorPromoDetailQrArgs.CollaboratorPromoDetailQrArgs
        )?.couponDescription ?: "",
        collaboratorName = savedStateHandle.get<CollaboratorPromoDetailQrArgs>(
            CollaboratorPromoDetailQrArgs.CollaboratorPromoDetailQrArgs
        )?.colaboratorName ?: "",
        zcode = null,
        gowId = null,
        isLoading = true
    )
) {
    init {
        viewModelScope.launch {
            // The use case is called as a function. If it throws, the update below is skipped and
            // isLoading stays true.
            val gowId = getGowIdUseCase()
            // copy keeps the argument texts and zcode, and changes only gowId and the loading
            // flag.
            state.update { it.copy(gowId = gowId, isLoading = false) }
        }
    }
}
