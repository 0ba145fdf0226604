/*
 * Loads the card list: loading goes on, each result goes to onCardsResult, and a failure turns
 * loading off and emits ListShowError.
 */
package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Loads the user's RFID cards and passes every result to [RfidListViewModel].
 */
class LoadRfidCards(private val viewModel: RfidListViewModel) {
    suspend fun invoke() {
        viewModel.screenState.update { it.copy(isLoading = true) }
        viewModel.getRfidCardsUseCase()
            .catch { error ->
                viewModel.screenState.update { it.copy(isLoading = false) }
                // The failure is wrapped as UnknownError from its toString text, so every
                // exception type is reported the same way.
                viewModel.events.emit(ListShowError(UnknownError(error.toString())))
            }
            .collect { result -> viewModel.onCardsResult(result) }
    }
}
