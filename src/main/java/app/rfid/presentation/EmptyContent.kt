package app.rfid.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel

/**
 * The card request form's field states over its view model: the address line, the postal code (a
 * Portuguese one must have the form "1000-001"), the city and the region each say whether they are
 * valid, and validationState is true once all four are.
 */
class EmptyContent(val fragment: RfidRequestCardFragment) {
    private val viewModel = fragment.viewModel

    val emailState: LiveData<ValidationStatus> = viewModel.id.map(::filled)
    val codeState: LiveData<ValidationStatus> = viewModel.postalCode.map { code ->
        when {
            code.isNullOrBlank() -> ValidationStatusError.EMPTY
            viewModel.country.value == "PT" && !RfidRequestCardViewModel.isValidPostalCode(code) -> ValidationStatusError.INVALID
            else -> ValidationStatusValid
        }
    }
    val phoneState: LiveData<ValidationStatus> = viewModel.city.map(::filled)
    val notesState: LiveData<ValidationStatus> = viewModel.region.map(::filled)

    val validationState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        listOf(emailState, codeState, phoneState, notesState).forEach { state ->
            addSource(state) { value = listOf(emailState, codeState, phoneState, notesState).all { it.value == ValidationStatusValid } }
        }
    }

    private fun filled(text: String?): ValidationStatus = if (text.isNullOrBlank()) ValidationStatusError.EMPTY else ValidationStatusValid

    companion object {
        @JvmStatic
        fun create(fragment: RfidRequestCardFragment) = EmptyContent(fragment)
    }
}
