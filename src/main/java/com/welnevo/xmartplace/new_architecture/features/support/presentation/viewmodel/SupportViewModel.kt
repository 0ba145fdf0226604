/*
 * Holds the support form's state for its screen. The state starts with sendMailSuccess false,
 * mailSent null and hasError false.
 */
package com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel

import app.payment.methods.EventViewModel
import app.support.domain.SupportUseCase
import javax.inject.Inject

class SupportViewModel @Inject constructor(
    private val supportUseCase: SupportUseCase
) : EventViewModel<SupportViewModel.State>(
    State(
        sendMailSuccess = false,
        mailSent = null,
        hasError = false
    )
) {
    /**
     * Immutable snapshot of the form state; mailSent is nullable and is tracked apart from the
     * sendMailSuccess flag.
     */
    data class State(
        val sendMailSuccess: Boolean,
        val mailSent: Long?,
        val hasError: Boolean
    )

    /**
     * Sealed, so its implementations must be declared in this same module and package.
     */
    sealed interface Event
}
