/*
 * Applies API results from the profile flows to the view model state. The target given at
 * construction selects the payload. With 0, a Success is read as a ProfileDomainModel and stored
 * as a ProfileUiModel. With any other value, it is read as an UpdateProfileDomainModel and stored
 * as an UpdateProfileUiModel. LoadProfile passes 0 and UpdateProfile passes 1. Success and Failure
 * both clear isLoading, and a Failure also emits ShowError with its appError.
 */
package app.profile

import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.ProfileDomainModel
import com.welnevo.xmartplace.new_architecture.features.profile.domain.model.UpdateProfileDomainModel
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.model.ProfileUiModel
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.model.UpdateProfileUiModel

import kotlinx.coroutines.flow.FlowCollector

import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

class ProfileStateCollector(
    private val viewModel: ProfileViewModel,
    private val target: Int,
) : FlowCollector<ApiResult<*>> {

    override suspend fun emit(result: ApiResult<*>) {
        when (target) {
            0 -> when (val data = result) {
                is Success -> {
                    // If a Success carries another type, this cast throws ClassCastException. The
                    // exception goes out of emit to the collect call, which is downstream of any
                    // catch operator.
                    val profile = data.data as ProfileDomainModel
                    val stateFlow = viewModel.state
                    // The loop reads, copies and compareAndSets until it wins. If another writer
                    // changes the state in between, the copy is rebuilt from the fresh value, so
                    // fields such as error or updateProfileUiModel survive.
                    while (true) {
                        val old = stateFlow.value
                        // The ten arguments are positional, so their order must match the
                        // ProfileUiModel constructor: id first and mobileNumber last.
                        if (stateFlow.compareAndSet(old, old.copy(isLoading = false, profileUiModel = ProfileUiModel(profile.id, profile.name, profile.surname, profile.email, profile.documentType, profile.documentId, profile.birthDate, profile.mobileFullNumber, profile.mobilePrefix, profile.mobileNumber)))) {
                            break
                        }
                    }
                }
                is Failure -> {
                    val stateFlow2 = viewModel.state
                    while (true) {
                        val old = stateFlow2.value
                        if (stateFlow2.compareAndSet(old, old.copy(isLoading = false))) {
                            break
                        }
                    }
                    // The state write finishes before this event is emitted, so collectors of the
                    // event already see isLoading as false.
                    viewModel.events.emit(ShowError(data.appError))
                }
            }
            else -> when (val data = result) {
                is Success -> {
                    // Update mode uses the same cast rule: a Success payload of any other type
                    // throws here.
                    val profile = data.data as UpdateProfileDomainModel
                    val stateFlow = viewModel.state
                    while (true) {
                        val old = stateFlow.value
                        // The thirteen arguments are positional and must follow the
                        // UpdateProfileUiModel constructor order, from documentNumber through
                        // status.
                        if (stateFlow.compareAndSet(old, old.copy(isLoading = false, updateProfileUiModel = UpdateProfileUiModel(profile.documentNumber, profile.secondSurname, profile.birthDate, profile.firstSurname, profile.otpValidated, profile.name, profile.phoneNumber, profile.id, profile.adult, profile.email, profile.phoneArea, profile.documentType, profile.status)))) {
                            break
                        }
                    }
                }
                is Failure -> {
                    val stateFlow2 = viewModel.state
                    while (true) {
                        val old = stateFlow2.value
                        if (stateFlow2.compareAndSet(old, old.copy(isLoading = false))) {
                            break
                        }
                    }
                    viewModel.events.emit(ShowError(data.appError))
                }
            }
        }
    }
}
