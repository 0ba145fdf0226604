package app.rfid.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardRecipientViewModel

/**
 * The card recipient form over its view model's fields: each field's check (names up to 20
 * letters, a valid e-mail, a phone), and whether the form can be sent (every check valid).
 */
class RequestCardViewModelOwner(viewModel: RfidRequestCardRecipientViewModel) {
    val nameState: LiveData<Any> = viewModel.firstName.map(NameLengthValidator(this, 1))
    val lastNameState: LiveData<Any> = viewModel.lastName.map(NameLengthValidator(this, 0))
    val emailState: LiveData<Any> = viewModel.email.map { RequestCardRecipientValidator.emailValidator(it.orEmpty()) }
    val phoneState: LiveData<Any> = viewModel.phone.map { if (it.isNullOrBlank()) ValidationResultEmpty.EMPTY else ValidationResultValid }

    val validationState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val states = listOf(nameState, lastNameState, emailState, phoneState)
        states.forEach { field ->
            addSource(field) { value = RequestCardRecipientValidator.allValidValidator(states.map { it.value }) as Boolean }
        }
    }

    companion object {
        @JvmStatic
        fun create(fragment: RfidRequestCardRecipientFragment) = RequestCardViewModelOwner(fragment.viewModel)
    }
}
