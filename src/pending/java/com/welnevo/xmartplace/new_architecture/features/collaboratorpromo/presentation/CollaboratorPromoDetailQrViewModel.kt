package com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.hilt2.CollaboratorPromoDetailQrState
import app.flow.emitter.PfmHolder

/**
 * Title, description and name come from the args once at construction; missing args or null fields
 * give empty strings.
 */
@HiltViewModel
class CollaboratorPromoDetailQrViewModel @Inject constructor (
    savedStateHandle: SavedStateHandle,
    private val getGowIdUseCase: PfmHolder
): EventViewModel<CollaboratorPromoDetailQrState>(
    CollaboratorPromoDetailQrState(
        title = savedStateHandle.get<CollaboratorPromoDetailQrArgs>(
            CollaboratorPromoDetailQrArgs.CollaboratorPromoDetailQrArgs
        )?.couponTitle ?: "",
        description = savedStateHandle.get<CollaboratorPromoDetailQrArgs>(
            CollaboratorPromoDetailQrArgs.CollaboratorPromoDetailQrArgs
        )?.couponDescription ?: "",
        name = savedStateHandle.get<CollaboratorPromoDetailQrArgs>(
            CollaboratorPromoDetailQrArgs.CollaboratorPromoDetailQrArgs
        )?.colaboratorName ?: "",
        gowId = null,
        isLoading = true,
        error = null
    )
) {
    init {
        // Loading stays true until the gow id call returns; the state then carries that id and
        // loading ends. A thrown call leaves loading true.
        viewModelScope.launch {
            val gowId = getGowIdUseCase()
            updateState { copy(gowId = gowId, isLoading = false) }
        }
    }
}
