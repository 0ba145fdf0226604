package app.rfid.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel
import validation.Validators

/**
 * The card recipient form over its view model's fields: each field's text, and whether the form
 * can be sent (names and phone filled, e-mail valid).
 */
class RequestCardViewModelOwner(viewModel: RfidRequestCardRecipientViewModel) {
    val nameState: MutableLiveData<String> = viewModel.firstName
    val lastNameState: MutableLiveData<String> = viewModel.lastName
    val emailState: MutableLiveData<String> = viewModel.email
    val phoneState: MutableLiveData<String> = viewModel.phone

    val validationState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        listOf(nameState, lastNameState, emailState, phoneState).forEach { field ->
            addSource(field) { value = isValid() }
        }
    }

    private fun isValid(): Boolean =
        !nameState.value.isNullOrBlank() && !lastNameState.value.isNullOrBlank() &&
            Validators.isValidEmail(emailState.value.orEmpty()) && !phoneState.value.isNullOrBlank()

    companion object {
        @JvmStatic
        fun create(fragment: RfidRequestCardRecipientFragment) = RequestCardViewModelOwner(fragment.viewModel)
    }
}
