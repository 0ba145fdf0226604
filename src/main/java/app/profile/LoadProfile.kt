/*
 * Loads the profile into the view model's state. It builds a flow whose body calls getProfileFlow
 * with the profile repository's data source, casts each emitted value to ApiResultOf, and hands
 * each value to ProfileStateCollector in profile mode (target 0). Any upstream exception clears
 * isLoading and emits a ShowError event that wraps UnknownError.
 */
package app.profile

import app.profile.flow.getProfileFlow

import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel

import errors.UnknownError

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.ApiResultOf

class LoadProfile(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val dataSource = viewModel.getProfileByUserIdUseCase.repository.dataSource
        val decorated = flow<Any> { getProfileFlow(dataSource) }
        val flow = decorated.map { it as ApiResultOf<*> }
        flow.catch { cause ->
            val stateFlow = viewModel.state
            // This retries until compareAndSet succeeds, so a concurrent state change is not lost.
            while (true) {
                val old = stateFlow.value
                if (stateFlow.compareAndSet(old, old.copy(isLoading = false))) {
                    break
                }
            }
            viewModel.events.emit(ShowError(UnknownError(cause.toString())))
        }.collect(ProfileStateCollector(viewModel, 0))
    }
}
