package com.welnevo.xmartplace.new_architecture.features.dravania.domain

import androidx.lifecycle.MutableLiveData
import app.payment.methods.EventViewModel
import collaborator.CollaboratorDetailState
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictDetailData
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictUrlDetailData
import usecase.UseCase
import androidx.lifecycle.viewModelScope
import collaborator.loadPromotion as loadPromotionFlow
import collaborator.loadPromotionUrl as loadPromotionUrlFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Starts in a loading state: CollaboratorDetailState(true, null, null, null). Two use cases load
 * the promotion detail and its redemption url.
 */
class TaldeTroCollaboratorDetailViewModel(
    val getVipDistrictByIdUseCase: UseCase,
    val getVipDistrictUrlUseCase: UseCase
): EventViewModel<CollaboratorDetailState>(CollaboratorDetailState(true, null, null, null)) {
    /**
     * Holds the address of the promotion's own page; it stays empty until a value is posted.
     */
    val vipDistrictLiveData = MutableLiveData<String?>()
    /**
     * Holds the redemption url once it is loaded.
     */
    val urlLiveData = MutableLiveData<String?>()
    private val eventLiveData = MutableLiveData<Any>()

    /** One-off errors of the loads ([ShowError]), on the screen's event stream; they are not kept in the state. */
    @Suppress("UNCHECKED_CAST")
    val _errorEvent: MutableSharedFlow<Any?> = events as MutableSharedFlow<Any?>

    /** Loads the offer; its state comes back through [state]. */
    fun loadPromotion(promotionId: String) {
        viewModelScope.launch { loadPromotionFlow(promotionId) }
    }

    /** Loads the address of the offer's cashback page into [state]'s urlData. */
    fun loadPromotionDetail(promotionId: String) {
        viewModelScope.launch { loadPromotionUrlFlow(promotionId) }
    }
}
