package com.welnevo.xmartplace.new_architecture.features.profile.presentation

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.flow.emitter.ProfileRepositoryHolder
import app.handler.DispatchHandler
import app.payment.methods.EventViewModel
import app.profile.ProfileState
import app.profile.UpdateProfile

/**
 * Starts in a state built with true and three nulls, so the screen shows its initial state before
 * any profile data arrives.
 */
class ProfileViewModel(
    private val getProfileByUserIdUseCase: ProfileRepositoryHolder,
    val updateProfileUseCase: DispatchHandler
) : EventViewModel<ProfileState>(
    ProfileState(true, null, null, null)
) {

    /**
     * Names and contact fields may be null, but the document type and number are always required.
     */
    fun updateProfile(
        userId: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        documentType: String,
        documentNumber: String,
        genderId: String?,
        postalCode: String?,
        company: String?,
        city: String?,
        country: String?
    ) {
        // Launches UpdateProfile in viewModelScope, so the update is cancelled when the view model
        // is cleared; the 2 and null are passed as they stand.
        viewModelScope.launch(context = Dispatchers.IO, block = UpdateProfile(
                this,
                userId,
                firstName,
                lastName,
                email,
                documentType,
                documentNumber,
                genderId,
                postalCode,
                company,
                city,
                country,
                null
            ))
    }

}
