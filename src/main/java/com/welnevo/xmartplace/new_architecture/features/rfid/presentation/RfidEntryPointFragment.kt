/*
 * Decides where the RFID flow starts. It hides the bottom bar and resets entryPointNavigation in
 * the list state. It then either flags the profile selector for users whose stored profile lacks
 * loyalty, or loads the card list. Collected state shows the loader or a retry dialog, or, when
 * entryPointNavigation is set, navigates to the kong graph. List events can also open the card
 * list as a deep link.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import app.dialog.navigateSafe
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.HeaderCardBinding
import app.rfid.HiltRfidEntryPointFragment
import app.network.collectEvents
import app.network.collectState
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import writer.AppPreferences
import app.rfid.presentation.EntryPointNavigation as RfidEntryPointNavigation
import app.rfid.presentation.RfidListEvent
import app.rfid.presentation.RfidListState
import com.welnevo.xmartplace.R as SharedR

@AndroidEntryPoint
class RfidEntryPointFragment : HiltRfidEntryPointFragment<HeaderCardBinding>() {

    val listViewModel: RfidListViewModel by viewModels()

    override fun getViewBinding(): HeaderCardBinding = HeaderCardBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        // Clear any pending entry-point navigation before deciding where to go.
        listViewModel._state.update { it.copy(entryPointNavigation = null) }

        // Users without loyalty get no network load. Because update writes a MutableStateFlow, the
        // first state collected below already carries the flag.
        if (!AppPreferences.userProfile.hasLoyalty) {
            listViewModel._state.update {
                it.copy(entryPointNavigation = RfidEntryPointNavigation.ShowProfileSelector)
            }
        } else {
            listViewModel.loadRfidList()
        }

        binding.innerBinding.titleText.text = getString(R.string.rfid_top_title)

        collectState(listViewModel, listener = ::onStateChanged)
        collectEvents(listViewModel, listener = ::onEventFired)
    }

    /**
     * Any non-null entryPointNavigation is handled as the profile-selector case by calling the
     * event handler directly, whatever its value.
     */
    private fun onStateChanged(state: RfidListState) {
        when {
            state.loading -> loadingView.showLoader()
            state.error != null -> {
                loadingView.hideLoader()
                showErrorDialog(
                    getString(R.string.general_error_header_dialog),
                    state.error,
                    ignoreException = true,
                    SharedR.string.retry,
                    { listViewModel.loadRfidList() },
                    SharedR.string.cancel,
                    { },
                )
            }
            // A user outside the club goes to its profile selector (the club's join, opened from RFID)
            state.entryPointNavigation != null -> onEventFired(RfidListEvent.NavigateToProfileSelector)
            else -> loadingView.hideLoader()
        }
    }

    private fun onEventFired(event: RfidListEvent) {
        // Only these two events navigate, and every other event is ignored. Both navigations pass
        // rfidEntryPointFragment as the fragment id to navigateSafe.
        when (event) {
            is RfidListEvent.NavigateToProfileSelector -> findNavController().navigateSafe(
                fragmentId = R.id.rfidEntryPointFragment,
                action = RfidEntryPointFragmentDirections.actionRfidEntryPointFragmentToKongNavigation(),
            )
            is RfidListEvent.NavigateToList -> {
                val action = IgnoreRfidCardAction()
                findNavController().navigateSafe(R.id.rfidEntryPointFragment, action, isDeepLink = true)
            }
            else -> Unit
        }
    }
}
