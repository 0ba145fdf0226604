package app.profile

import app.flow.emitter.ProfileFlowTransform
import app.profile.flow.GetProfileFlow
import app.network.toFlow

import com.welnevo.xmartplace.new_architecture.features.profile.presentation.ProfileViewModel

import errors.UnknownError

import ke.L_2

import kotlinx.coroutines.flow.catch

/**
 * Fetches the current user's profile and feeds the results into the view model state.
 */
class LoadProfile(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val dataSource = viewModel.getProfileByUserIdUseCase.repository.dataSource
        val decorated = toFlow(GetProfileFlow(dataSource, null))
        // Result mapping happens after the source flow, so catch below sees failures from both.
        val flow = L_2.j(decorated, ProfileFlowTransform(2, null))
        // Thrown exceptions, as opposed to Failure results, become UnknownError with the cause
        // text, after loading is cleared.
        flow.catch { cause ->
            val stateFlow = viewModel.state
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
