/*
 * Sends a profile update and applies the response to the view model state. It first sets isLoading
 * with a compare-and-set loop. It then fills a RequestUpdateProfileDataModel from the constructor
 * values, builds UpdateProfileFlow over the update repository's data source, and collects it with
 * ProfileStateCollector in update mode (target 1). An upstream exception clears isLoading and
 * emits ShowError, which wraps UnknownError with the cause's text.
 */
package app.profile

import app.profile.flow.UpdateProfileFlow

import com.welnevo.xmartplace.new_architecture.features.profile.data.model.RequestUpdateProfileDataModel
import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel

import errors.UnknownError

import kotlinx.coroutines.flow.catch

class UpdateProfile(
    private val viewModel: ProfileViewModel,
    private val id: String,
    private val name: String?,
    private val surname: String?,
    private val birthDate: String?,
    private val documentType: String,
    private val documentId: String,
    private val email: String?,
    private val mobilePrefix: String?,
    private val mobileFullNumber: String?,
    private val otpValue: String?,
    private val salesforceId: String?,
) {
    suspend operator fun invoke() {
        val stateFlow = viewModel.state
        // Loading is set before the request is built, so progress shows for the whole call. The
        // collector or the catch block clears it afterwards.
        while (true) {
            val old = stateFlow.value
            if (stateFlow.compareAndSet(old, old.copy(isLoading = true))) {
                break
            }
        }
        val requestModel = RequestUpdateProfileDataModel()
        requestModel.setName(name)
        // surname fills firstSurname. secondSurname and status are cleared, not set.
        requestModel.setFirstSurname(surname)
        requestModel.clearSecondSurname()
        requestModel.setBirthDate(birthDate)
        requestModel.setDocumentType(documentType)
        requestModel.setDocumentNumber(documentId)
        requestModel.setEmail(email)
        requestModel.setPhoneArea(mobilePrefix)
        // mobileFullNumber goes into phoneNumber, and mobilePrefix goes into phoneArea.
        requestModel.setPhoneNumber(mobileFullNumber)
        requestModel.clearStatus()
        requestModel.setOtpValue(otpValue)
        requestModel.setSalesforceId(salesforceId)
        val repository = viewModel.updateProfileUseCase.repository
        val dataSource = repository.dataSource
        // id goes to UpdateProfileFlow as its own argument, not into the request model.
        val flow = UpdateProfileFlow(dataSource, id, requestModel)()
        flow.catch { cause ->
            val stateFlow2 = viewModel.state
            while (true) {
                val old = stateFlow2.value
                if (stateFlow2.compareAndSet(old, old.copy(isLoading = false))) {
                    break
                }
            }
            viewModel.events.emit(ShowError(UnknownError(cause.toString())))
        }.collect(ProfileStateCollector(viewModel, 1))
    }
}
