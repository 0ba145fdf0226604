/*
 * Lists the user's vouchers in two tabs, own and third-party, from a view model shared with the
 * activity. init reports the screen, sets up the toolbar, the tab listener and the Compose views,
 * selects the first tab and reloads a list loaded earlier, then observes state so each new state
 * is filtered for the selected tab and handed to the adapter. Filtering keeps every header and
 * splits vouchers on whether their scope type is THIRD_PARTIES; a tab without vouchers shows the
 * empty view and switches the action button to the add-voucher title. That title picks where the
 * button goes, and onResume watches the back stack entry's saved state for the USER_ADD_VOUCHER
 * flag.
 */
package com.welnevo.xmartplace.ui.screen.voucher

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.hideView
import app.dialog.showView
import app.network.ProfileEventBinder
import app.ui.binding.TabsBinding
import app.voucher.VoucherListData
import app.voucher.VoucherListHeader
import app.voucher.nav.TabSelectionListener
import app.voucher.nav.TabTypefaceUpdater
import app.voucher.nav.VoucherAddedObserver
import app.voucher.nav.VoucherListAdapter
import app.voucher.nav.VoucherListFragmentBase
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import app.destinations.Destination as VoucherListEvent
import app.voucher.nav.VoucherListClickListener
import android.view.View
import ui.theme.AppTheme
import com.welnevo.xmartplace.domain_data.getScopeType
import app.destinations.VoucherListState
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import rules.ScopeType

class VoucherListFragment : VoucherListFragmentBase<TabsBinding>() {

    /**
     * Scoped to the activity, so the view model outlives this fragment and can already hold a list
     * when the screen opens; init resets it in that case.
     */
    private val listViewModelDelegate = viewModels<VoucherListViewModel>(
        ownerProducer = { requireActivity() }
    )

    /**
     * Clicks pass the voucher's id string to onVoucherClicked.
     */
    private val voucherAdapter = VoucherListAdapter(::onVoucherClicked)

    /**
     * Holds the action button's title; the button's click also compares it with the new-voucher
     * string to choose where to navigate.
     */
    private val addButtonTitleState = mutableStateOf("")

    private val listViewModel: VoucherListViewModel
        get() = listViewModelDelegate.value

    override fun getViewBinding(): TabsBinding {
        return TabsBinding.inflate(layoutInflater)
    }

    override fun init() {

        setupScreenAnalytics(createScreenModel())
        (requireActivity() as MActivity).setBottomBarVisible(false)
        with(binding) {
            bar.toolbarLayout.requireViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.coupons_voucher_title)
            bar.btnActionBack.showView()
            // The toolbar's title button opens the capture screen.
            bar.titleButton.setOnClickListener {
                findNavController().navigate(
                    VoucherListFragmentDirections.actionGoToCaptureFragment()
                )
            }
            bar.btnActionBack.setOnClickListener { onScreenListUpdateListener(null) }

            tabLayout.addOnTabSelectedListener(TabSelectionListener(this@VoucherListFragment))

            val tab = tabLayout.getTabAt(0)
            tab?.select()
            // Filters whatever state the shared view model already holds for the own tab, before
            // the observers below are registered.
            onTabChanged(0)

            // Posts the tab typeface update for position 0 to run 300 ms later on the main thread.
            scheduleTabSelection( 0, true)


            composeView.setContent {
                VoucherListScreen()
            }

            flVoucher.composeView.setContent {
                // The error screen's button is hidden; its reset callback reloads the list through
                // the view model.
                VoucherErrorScreen(resetViewModel  ={ listViewModel.reset() }, showBtn = false)
            }

        }

        // The activity's list, loaded before (a coupon granted since by a code is not in it), loads again.
        if (listViewModel.currentState.value.vouchers != null) listViewModel.reset()
        // Position 0 maps to OWN and any higher position to THIRD_PARTY; with no tab selected,
        // selectedTabPosition is -1 and also maps to OWN.
        ProfileEventBinder.observeState(this, listViewModel) { onStateChanged(it, if (binding.tabLayout.selectedTabPosition > 0) VoucherType.THIRD_PARTY else VoucherType.OWN) }
        ProfileEventBinder.observeEvents(
            this,
            listViewModel,
            ::onEventFired
        )

        binding.flVoucher.voucherList.adapter = voucherAdapter

        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed.
        listViewModel.stateFlow.observe(viewLifecycleOwner, ::handleStateChange)
    }

    private fun handleStateChange(state: VoucherListState) {
        if (state.isLoading) showLoading() else hideLoading()
        if (state.vouchers != null) {
            // Only VoucherListData items count, so a list made of headers alone shows the empty
            // view.
            if(state.vouchers.filterIsInstance<VoucherListData>().isEmpty()){
                binding.flVoucher.clEmptyVoucher.showView()
            }
        }

    }

    /**
     * Defaults to the own-vouchers tab when called without a type; the state observer passes the selected tab's.
     */
    fun onStateChanged(
        state: VoucherListState,
        type: VoucherType = VoucherType.OWN
    ){
        if (state.isLoading) showLoading() else hideLoading()
        if (state.vouchers != null) {
            if(state.vouchers.filterIsInstance<VoucherListData>().isEmpty()){
                binding.flVoucher.clEmptyVoucher.showView()
                // Returns before filtering, once the adapter's previous list is cleared and the
                // button offers to add a voucher.
                voucherAdapter.submitList(emptyList())
                addButtonTitleState.value = getString(R.string.vouchers_list_add_voucher_button_title)
                return
            }
        }

        // Example: a list [header, own voucher, THIRD_PARTIES voucher] becomes [header, own
        // voucher] for OWN and [header, THIRD_PARTIES voucher] for THIRD_PARTY. Only THIRD_PARTIES
        // is compared, so scopes such as THIRD_PARTIES_EXCLUSIVE land in the own tab.
        val processedList = when (type) {
            VoucherType.OWN -> {
                state.vouchers?.filter {
                    // The when is used as a Boolean value, so it must cover every item type; the
                    // header and data branches are all the filter needs.
                    when (it) {
                        is VoucherListHeader -> true
                        is VoucherListData -> it.voucher.getScopeType() != ScopeType.THIRD_PARTIES
                    }
                }
            }
            VoucherType.THIRD_PARTY -> {
                state.vouchers?.filter {
                    when (it) {
                        is VoucherListHeader -> true
                        is VoucherListData -> it.voucher.getScopeType() == ScopeType.THIRD_PARTIES
                    }
                }
            }
        }
        // A null list skips the empty view and submits null to the adapter, clearing it; a tab
        // without vouchers clears it too, its headers alone are not drawn.
        if (processedList != null && processedList.filterIsInstance<VoucherListData>().isEmpty()) {
            binding.flVoucher.clEmptyVoucher.showView()
            voucherAdapter.submitList(emptyList())
        } else {
            voucherAdapter.submitList(processedList)
            binding.flVoucher.clEmptyVoucher.hideView()
        }


        // A filtered list without vouchers means the add-voucher title; otherwise the adapter keeps
        // the tab's filtered list.
        if(processedList != null && processedList.filterIsInstance<VoucherListData>().isEmpty()) {
            addButtonTitleState.value = getString(R.string.vouchers_list_add_voucher_button_title)
        } else{
            addButtonTitleState.value = getString(R.string.vouchers_list_new_voucher_button_title)
            voucherAdapter.submitList(processedList)
        }

    }

    /**
     * Every event, of any kind, only hides the loading indicator.
     */
    private fun onEventFired(event: VoucherListEvent) {
        hideLoading()
    }

    /** The toolbar's back: goes back, logging the click. */
    fun onScreenListUpdateListener(view: View?) = VoucherListClickListener(this, 1).onClick(view)

    /**
     * Filters the view model's current state for the tab at this position: 0 is own, any other is
     * third-party.
     */
    fun onTabChanged(position: Int) {
        if (position == 0) {
            onStateChanged(listViewModel.currentState.value, VoucherType.OWN)
        }else{
            onStateChanged(listViewModel.currentState.value, VoucherType.THIRD_PARTY)
        }
    }

    fun scheduleTabSelection(position: Int, toolbarTabs: Boolean) {
        with(Handler(Looper.getMainLooper())) {
            postDelayed(TabTypefaceUpdater(this@VoucherListFragment, position, toolbarTabs), 300)
        }
    }

    fun onVoucherClicked(voucher: String) {
        // A failing navigate, for instance after the destination has already changed, is caught
        // and only printed, so the click does not crash the screen.
        try {
            findNavController().navigate(
                VoucherListFragmentDirections.actionGoToVoucherDetail(
                    voucherId = voucher
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        enum class VoucherType {
            OWN,
            THIRD_PARTY
        }

        /**
         * Every call returns the same analytics model for the list screen.
         */
        fun createScreenModel(): ScreenModel{
            return ScreenModel("si","gow/cupones/recarga_electrica/centimos_por_kwh","fragment","cupones", "cupones")
        }

        /**
         * With showState the action button is drawn in actionComposeView, and it recomposes when
         * onStateChanged changes addButtonTitleState; without it the view's content is replaced by
         * nothing. The composition is disposed when the view tree's lifecycle is destroyed.
         */
        fun updateEmptyStateView(fragment: VoucherListFragment, showState: Boolean) = with(fragment){
            val composeView = (binding.actionComposeView)
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            if(showState){
                composeView.setContent {
                    AppTheme {

                        ButtonFull(
                            text = addButtonTitleState.value,
                            onClick = {
                                if (addButtonTitleState.value == getString(R.string.vouchers_list_new_voucher_button_title)){
                                    findNavController().navigate(
                                        VoucherListFragmentDirections.actionGoToVoucherManuel()
                                    )
                                }else findNavController().navigate(
                                    VoucherListFragmentDirections.actionGoToCaptureFragment()
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 26.dp),
                            enabled = true,
                        )
                    }
                }
            }else composeView.setContent { }

        }
    }

    override fun onResume() {
        super.onResume()

        // Listens for a voucher added on a later screen of the back stack
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            val savedStateHandle = backStackEntry.savedStateHandle
            // The live data is backed by the entry's saved state under this key, and the observer
            // is bound to the back stack entry's lifecycle, not to the fragment's.
            savedStateHandle.getLiveData<Boolean>("USER_ADD_VOUCHER")
                .observe(backStackEntry, VoucherAddedObserver(this@VoucherListFragment, savedStateHandle))
        }
    }


}
