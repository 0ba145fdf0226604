package app.rfid.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import validation.CardFieldError
import validation.CardFieldValid
import validation.CardFieldValidation

/**
 * The card request form's field states over its view model: the address line, the postal code (a
 * Portuguese one must have the form "1000-001"), the city and the region each say whether they are
 * valid, and validationState is true once all four are.
 */
class EmptyContent(val fragment: RfidRequestCardFragment) {
    private val viewModel = fragment.viewModel

    val emailState: LiveData<CardFieldValidation> = viewModel.id.map(::filled)
    val codeState: LiveData<CardFieldValidation> = viewModel.postalCode.map { code ->
        when {
            code.isNullOrBlank() -> CardFieldError.EMPTY
            viewModel.country.value == "PT" && !RfidRequestCardViewModel.isValidPostalCode(code) -> CardFieldError.INVALID
            else -> CardFieldValid
        }
    }
    val phoneState: LiveData<CardFieldValidation> = viewModel.city.map(::filled)
    val notesState: LiveData<CardFieldValidation> = viewModel.region.map(::filled)

    val validationState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        listOf(emailState, codeState, phoneState, notesState).forEach { state ->
            addSource(state) { value = listOf(emailState, codeState, phoneState, notesState).all { it.value == CardFieldValid } }
        }
    }

    private fun filled(text: String?): CardFieldValidation = if (text.isNullOrBlank()) CardFieldError.EMPTY else CardFieldValid

    companion object {
        @JvmStatic
        fun create(fragment: RfidRequestCardFragment) = EmptyContent(fragment)
    }
}
