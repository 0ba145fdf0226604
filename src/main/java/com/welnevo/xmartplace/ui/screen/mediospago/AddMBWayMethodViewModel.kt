package com.welnevo.xmartplace.ui.screen.mediospago

import app.flow.LoadUseCase
import app.payment.methods.EventViewModel
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.nav.mbway.AddMbwayState

@HiltViewModel
class AddMBWayMethodViewModel @Inject internal constructor(
    internal val addMbwayUseCase: LoadUseCase
) : EventViewModel<AddMbwayState>(AddMbwayState(true, null, null)){

    /**
     * Country code seed held by the view model, starting at "34".
     */
    val countryCode = MutableLiveData("34")

    /** The screen state, under the name the add job reads it by. */
    val addMbwayState get() = state
}
