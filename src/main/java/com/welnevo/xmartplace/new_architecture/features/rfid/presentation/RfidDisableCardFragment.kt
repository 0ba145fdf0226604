/*
 * Runs the screen that disables one RFID card. The card number comes from the navigation argument,
 * or, when that is absent, from loading the card list and picking the card whose number matches
 * SessionManager2's rfidChargeUid. List state drives the loader, the error dialogs and the choice
 * of card. Operations state and events drive the disable call's loader, its retry dialog, and the
 * success toast followed by a pop. cardId and pendingAction are shared by these paths, and
 * pendingAction runs only from the listener that navigateToKong registers.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ToolbarBinding
import app.dialog.hideView
import app.dialog.showView
import app.rfid.HiltRfidDisableCardFragment
import app.network.collectEvents
import app.network.collectState
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.rfid.presentation.RfidListState
import com.welnevo.xmartplace.R as SharedR

@AndroidEntryPoint
class RfidDisableCardFragment : HiltRfidDisableCardFragment<ToolbarBinding>() {

    val operationsViewModel: RfidOperationsViewModel by viewModels()
    private val listViewModel: RfidListViewModel by viewModels()

    private val args: RfidDisableCardFragmentArgs by navArgs()
    /**
     * Card number read by the warning dialog, the retry button and the success toast. It is set
     * from the argument in init or from the matched card in processRfidCards, and stays null until
     * one of them runs.
     */
    var cardId: String? = null
    /**
     * Deferred disable call. It is a no-op until a card is known and is invoked only when the
     * controller reaches rfidEntryPointFragment after navigateToKong.
     */
    var pendingAction: () -> Unit = {}

    override fun getViewBinding(): ToolbarBinding = ToolbarBinding.inflate(layoutInflater)

    override fun init() {
        with(binding.innerBinding) {
            titleText.text = getString(R.string.rfid_disable_title)
            btnActionBack.hideView()
            closeButton.showView()
            closeButton.setOnClickListener { findNavController().popBackStack() }
        }

        binding.composeView.setContent { RfidDisableCardContent() }

        collectState(listViewModel, listener = ::onStateChanged)
        // Operations state is mapped through State.of so it reaches the operations overload of
        // onStateChanged instead of the list one.
        collectState(operationsViewModel) { onStateChanged(RfidOperationsViewModel.State.of(it)) }
        collectEvents<RfidOperationsViewModel.Event>(operationsViewModel, listener = ::onEventFired)

        val argCardId = args.cardId
        // When a card argument is present, no list load is started here, so cardId and
        // pendingAction come from the argument alone.
        if (argCardId != null) {
            cardId = argCardId
            pendingAction = { operationsViewModel.disableCard(argCardId) }
        } else {
            listViewModel.loadRfidList()
        }
    }

    /**
     * Branches are tested in order: loading wins over an error, and an error wins over entry-point
     * navigation or cards. A state with none of these set leaves the loader as it is.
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
            // Entry-point navigation offers cancel, or the change-profile button, which leads to
            // navigateToKong.
            state.entryPointNavigation != null -> {
                loadingView.hideLoader()
                showErrorDialog(
                    getString(R.string.general_error_header_dialog),
                    getString(R.string.rfid_error_entry_point),
                    ignoreException = true,
                    SharedR.string.cancel,
                    { },
                    R.string.rfid_change_profile_button,
                    { navigateToKong() },
                )
            }
            state.rfidCards != null -> {
                loadingView.hideLoader()
                processRfidCards(state.rfidCards)
            }
        }
    }

    private fun onStateChanged(state: RfidOperationsViewModel.State) {
        when (state) {
            is RfidOperationsViewModel.State.Loading -> loadingView.showLoader()
            is RfidOperationsViewModel.State.Idle -> loadingView.hideLoader()
            is RfidOperationsViewModel.State.Error -> {
                loadingView.hideLoader()
                // Retry reruns disableCard with the current cardId and skips the call when it is
                // null. Cancel clears the error in the view model before leaving the screen.
                showErrorDialog(
                    getString(R.string.general_error_header_dialog),
                    state.message,
                    ignoreException = true,
                    SharedR.string.retry,
                    { operationsViewModel.disableCard(cardId ?: return@showErrorDialog) },
                    SharedR.string.cancel,
                    {
                        operationsViewModel.consumeError()
                        findNavController().popBackStack()
                    },
                )
            }
        }
    }

    private fun onEventFired(event: RfidOperationsViewModel.Event) {
        // DisableSuccess shows a toast formatted with cardId, then pops back to the previous
        // destination.
        when (event) {
            is RfidOperationsViewModel.Event.DisableSuccess -> {
                requireContext().toast(getString(R.string.rfid_disabled_after_error, cardId))
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Non-success states are ignored, so cardId and pendingAction keep whatever values they
     * already had.
     */
    private fun processRfidCards(state: RfidCardsState) {
        when (state) {
            is RfidCardsState.Success -> {
                // Opened with no card (an RFID charge's notice, its status screen, its stopped
                // charge), the screen concerns the charge's card: the one its push named. With none,
                // cardId stays null, so the warning dialog's continue button then does nothing.
                val card = state.cards.firstOrNull { it.number == app.ui2.SessionManager2.getInstance().rfidChargeUid } ?: return
                cardId = card.number
                // card.number is nullable, so the deferred action skips disableCard when it is
                // null, even though cardId then holds that null.
                pendingAction = { card.number?.let(operationsViewModel::disableCard) }
            }
            else -> Unit
        }
    }

    /**
     * Navigates to the kong graph and arms a one-shot listener. When the controller next reports
     * rfidEntryPointFragment, the listener unregisters itself, cancels the timeout and runs
     * pendingAction.
     */
    private fun navigateToKong() {
        val navController: NavController = findNavController()
        val backHandler = Handler(Looper.getMainLooper())
        val listener = object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                if (destination.id != R.id.rfidEntryPointFragment) return
                navController.removeOnDestinationChangedListener(this)
                // The handler is created for each call, so clearing all of its callbacks cancels
                // only this call's timeout.
                backHandler.removeCallbacksAndMessages(null)
                pendingAction.invoke()
            }
        }
        // Removes the listener if the entry point is not reached within 3000 ms, so a later
        // arrival there no longer triggers the disable.
        backHandler.postDelayed({
            navController.removeOnDestinationChangedListener(listener)
        }, 3_000)
        // NavController calls a newly added listener at once with the current destination, which
        // is this screen, so the id check ignores that first call.
        navController.addOnDestinationChangedListener(listener)
        findNavController().navigate(R.id.action_rfidDisableCardFragment_to_kongNavigation)
    }

    @Composable
    private fun RfidDisableCardContent() {
        RfidDisableCardScreen(
            viewModel = factory<RfidDetailScreenViewModel>(),
            onDisableCard = { onDisableCardClicked() },
        )
    }

    private fun onDisableCardClicked() {
        // Warning dialog whose body is formatted with cardId. Continue disables that card, and
        // cancel only closes the dialog.
        CustomDialog.Builder(requireActivity())
            .setHeader(CustomDialog.Header.Title(getString(R.string.rfid_disable_warning_title)))
            .setBody(getString(R.string.rfid_disable_warning_body, cardId))
            .setPrimaryButton(
                DialogButton(getString(SharedR.string.continue_button)) {
                    operationsViewModel.disableCard(cardId ?: return@DialogButton)
                }
            )
            .setSecondaryButton(
                DialogButton(getString(SharedR.string.cancel)) { }
            )
            .build()
            .show()
    }
}
