/*
 * Lists the user's RFID cards and treats back, from the header or the system, as finishing the
 * activity. It loads the list at start and shows the cards through RfidCardAdapter on success.
 * Otherwise it fills an info card whose bottom link runs fallbackAction, which means retry after
 * an error or request a card when the list is empty. Row actions and list events navigate from
 * rfidListFragment to the assign, disable, help or request screens. linkText and actionText are
 * Compose state read by the two composables, so writing them recomposes those texts.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import app.dialog.navigateSafe
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.RfidListBinding
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.showAll
import app.rfid.HiltRfidListFragment
import app.screens.RfidCardAdapter
import app.network.collectEvents
import app.network.collectState
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import dagger.hilt.android.AndroidEntryPoint
import app.rfid.presentation.RfidListEvent
import app.rfid.presentation.RfidListState

@AndroidEntryPoint
class RfidListFragment : HiltRfidListFragment<RfidListBinding>() {

    val listViewModel: RfidListViewModel by viewModels()
    val linkText = mutableStateOf("")
    val actionText = mutableStateOf("")
    var card: RfidCardUi? = null
    /**
     * Plain var read by RfidSimpleClickableTextComposable when it composes. Each assignment
     * follows a linkText write, and that write is what makes the link recompose.
     */
    var fallbackAction: () -> Unit = {}
    lateinit var adapter: RfidCardAdapter

    override fun getViewBinding(): RfidListBinding = RfidListBinding.inflate(layoutInflater)

    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)

        binding.headerBinding.labelText.text = getString(R.string.rfid_top_title)
        actionText.value = getString(R.string.rfid_request_card)

        binding.composeViewTop.setContent { RfidDualEdgeTextComposable() }
        binding.btnShowRequestLink.setContent { RfidSimpleClickableTextComposable() }

        binding.headerBinding.btnActionBack.setOnClickListener {
            requireActivity().finish()
        }
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            },
        )

        listViewModel.loadRfidList()

        // Created before state collection starts, so processRfidCards never meets the lateinit
        // adapter uninitialised.
        adapter = RfidCardAdapter()
        binding.recyclerView.adapter = adapter
        adapter.onCardAction = { item, action -> onAdapterCallback(item, action) }

        collectState(listViewModel, listener = ::onStateChanged)
        collectEvents(listViewModel, listener = ::onEventFired)
    }

    private fun onStateChanged(state: RfidListState) {
        // Loading is tested first, then error, then cards. An error state turns the info card into
        // retry mode with the try-again link.
        when {
            state.loading -> loadingView.showLoader()
            state.error != null -> {
                loadingView.hideLoader()
                binding.apply {
                    showAll(listOf(lyInfoCard, tvTitle, tvBubbleInfo, btnShowRequestLink))
                    tvTitle.text = getString(R.string.rfid_error_title)
                    tvBubbleInfo.text = getString(R.string.rfid_error_body)
                    linkText.value = getString(R.string.rfid_try_again)
                    fallbackAction = { listViewModel.loadRfidList() }
                }
            }
            state.rfidCards != null -> {
                loadingView.hideLoader()
                processRfidCards(state.rfidCards)
            }
        }
    }

    private fun onEventFired(event: RfidListEvent) {
        when (event) {
            is RfidListEvent.NavigateToAssign -> {
                val action = RfidListFragmentDirections.actionRfidListFragmentToRfidAssignFragment(
                    args = RfidAssignArgs(cardNumber = null),
                )
                findNavController().navigateSafe(
                    fragmentId = R.id.rfidListFragment,
                    action = action,
                )
            }
            is RfidListEvent.NavigateToRequest -> findNavController().navigateSafe(
                fragmentId = R.id.rfidListFragment,
                action = RfidListFragmentDirections.actionRfidListFragmentToRfidRequestCardFragment(),
            )
            else -> Unit
        }
    }

    /**
     * action is one of the RfidCardAdapter constants; INFO has no navigation here, HELP opens the help with the card's number.
     */
    private fun onAdapterCallback(item: RfidCardUi, action: Int) {
        when (action) {
            // Assign passes the card through toArg, whereas the NavigateToAssign event passes a
            // null card number.
            RfidCardAdapter.ASSIGN -> {
                findNavController().navigateSafe(
                    fragmentId = R.id.rfidListFragment,
                    action = RfidListFragmentDirections.actionRfidListFragmentToRfidAssignFragment(item.toArg()),
                )
            }
            RfidCardAdapter.DISABLE -> {
                findNavController().navigateSafe(
                    fragmentId = R.id.rfidListFragment,
                    action = RfidListFragmentDirections.actionRfidListFragmentToRfidDisableCardFragment(item.number),
                )
            }
            RfidCardAdapter.INFO -> Unit
            RfidCardAdapter.HELP -> findNavController().navigateSafe(
                fragmentId = R.id.rfidListFragment,
                action = RfidListFragmentDirections.actionRfidListFragmentToRfidHelpFragment(item.number),
            )
        }
    }

    /**
     * Empty shows the request info card and points the link at requestRfidCard. Success hides
     * every info view and submits the cards. Error hides only the info card and shows a dialog
     * whose action does nothing.
     */
    private fun processRfidCards(state: RfidCardsState) {
        when (state) {
            is RfidCardsState.Empty -> {
                showInfoCard()
                fallbackAction = { listViewModel.requestRfidCard() }
            }
            is RfidCardsState.Success -> {
                binding.apply {
                    lyInfoCard.hideView()
                    tvTitle.hideView()
                    btnShowRequestLink.makeInvisible()
                    tvBubbleInfo.makeInvisible()
                }
                adapter.submitList(state.cards)
            }
            is RfidCardsState.Error -> {
                binding.lyInfoCard.hideView()
                showErrorDialog(
                    getString(R.string.general_error_header_dialog),
                    error = state.message
                ) {}
            }
        }
    }

    /**
     * Shows all four info views with the request texts. It leaves fallbackAction to the caller.
     */
    fun showInfoCard() {
        binding.apply {
            showAll(listOf(lyInfoCard, tvTitle, tvBubbleInfo, btnShowRequestLink))
            tvTitle.text = getString(R.string.rfid_request_card_to_get)
            tvBubbleInfo.text = getString(R.string.rfid_user_permission)
            linkText.value = getString(R.string.rfid_request_card)
        }
    }

    /** The header's "request card" link opens the card request. */
    @Composable
    private fun RfidDualEdgeTextComposable() {
        // tappableText reads actionText, which is set once in init to the request-card string.
        DualEdgeTextComposable(
            leadingText = getString(R.string.rfid_need_help_message),
            tappableText = actionText.value,
            onClick = {
                findNavController().navigateSafe(
                    fragmentId = R.id.rfidListFragment,
                    action = RfidListFragmentDirections.actionRfidListFragmentToRfidRequestCardFragment(),
                )
            },
        )
    }

    @Composable
    private fun RfidSimpleClickableTextComposable() {
        SimpleClickableTextComposable(
            tappableText = linkText.value,
            onClick = fallbackAction,
        )
    }
}
