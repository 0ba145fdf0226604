/*
 * Wraps any throwable's text in an UnknownError and emits it to the view model's events as
 * ShowError.
 */
package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import errors.UnknownError

class ErrorEmitter (private val viewModel: GalneBexViewModel, private val type: Int) {
    suspend fun emit(error: Throwable) {
        viewModel.events.emit(ShowError(UnknownError(error.toString())))
    }
}
