/*
 * Runs profile loading and profile updates as coroutines on the IO dispatcher, each time building
 * a LoadProfile or UpdateProfile around this view model and invoking it at once. State starts as
 * ProfileState(true, null, null, null) and is kept by EventViewModel.
 */
package com.welnevo.xmartplace.new_architecture.features.profile.presentation

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.flow.emitter.ProfileRepositoryHolder
import app.payment.methods.EventViewModel
import app.profile.LoadProfile
import app.profile.ProfileState
import app.profile.UpdateProfile

/**
 * Both parameters have the ProfileRepositoryHolder type and are never used here directly; they
 * stay reachable through the view model reference passed on.
 */
class ProfileViewModel(
    val getProfileByUserIdUseCase: ProfileRepositoryHolder,
    val updateProfileUseCase: ProfileRepositoryHolder
) : EventViewModel<ProfileState>(
    ProfileState(true, null, null, null)
) {

    /** Fetches the signed-in user's profile into state (LoadProfile). */
    fun loadProfile() {
        viewModelScope.launch(context = Dispatchers.IO) { LoadProfile(this@ProfileViewModel)() }
    }

    fun updateProfile(
        iduser: String,
        name: String?,
        surname: String?,
        birthdate: String?,
        documentType: String,
        documentNumber: String,
        email: String?,
        phoneIddgi10: String?,
        phoneNumber: String?,
        crmId: String?,
        identifier: String?,
    ) {
        // Launches UpdateProfile in viewModelScope, so the update is cancelled when the view model
        // is cleared.
        viewModelScope.launch(context = Dispatchers.IO) {
            // Arguments keep declaration order; the trailing () runs this one-off UpdateProfile
            // instance.
            UpdateProfile(
                this@ProfileViewModel,
                iduser,
                name,
                surname,
                birthdate,
                documentType,
                documentNumber,
                email,
                phoneIddgi10,
                phoneNumber,
                crmId,
                identifier,
            )()
        }
    }

}
