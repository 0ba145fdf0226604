package com.welnevo.xmartplace.new_architecture.features.dravania.domain

import androidx.lifecycle.MutableLiveData
import app.payment.methods.EventViewModel
import collaborator.CollaboratorDetailState
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictDetailData
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictUrlDetailData
import usecase.UseCase

/**
 * Starts in a loading state: CollaboratorDetailState(true, null, null, null). Two use cases load
 * the promotion detail and its redemption url.
 */
class TaldeTroCollaboratorDetailViewModel(
    private val getVipDistrictByIdUseCase: UseCase,
    private val getVipDistrictUrlUseCase: UseCase
): EventViewModel<CollaboratorDetailState>(CollaboratorDetailState(true, null, null, null)) {
    /**
     * Holds the promotion detail shown on screen; it stays empty until a value is posted.
     */
    val vipDistrictLiveData = MutableLiveData<CollabVipDistrictDetailData>()
    /**
     * Holds the redemption url once it is loaded.
     */
    val urlLiveData = MutableLiveData<CollabVipDistrictUrlDetailData>()
    private val eventLiveData = MutableLiveData<Any>()
}
