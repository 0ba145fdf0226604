/*
 * Fragment that inflates VoucherLinearBinding for its view and, on init, asks its own
 * VouchersToProcessViewModel for the vouchers compatible with the STORE rule, then passes that
 * view model's state and events to onVoucherStateChanged and onVoucherEventFired.
 */
package com.welnevo.xmartplace.new_architecture.features.vouchers.presentation

import androidx.fragment.app.viewModels
import app.destinations.VoucherState
import app.destinations.VouchersToProcessEvent as VouchersEvent
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.LoadingCoordinatorViewModel
import app.ui.binding.VoucherLinearBinding
import common.ParentViewModelDelegate as NoOpStrategy
import app.network.observeState as bindError
import app.network.observeEvents as bindVoucher
import rules.Rule as OrderType
import app.ui.base.AnalyticsHelper as PaymentView

class VoucherFragment : PaymentView<VoucherLinearBinding>() {

    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes
     * until the fragment is finally removed.
     */
    private val voucherViewModel: VouchersToProcessViewModel by viewModels()
    private val loadingCoordinatorViewModel: LoadingCoordinatorViewModel by NoOpStrategy()
    override fun getViewBinding() = VoucherLinearBinding.inflate(layoutInflater)

    override fun init() {
        // The view model forwards this rule with a null scope.
        voucherViewModel.fetchVoucherToProcess(voucherCompatibleFilter = OrderType.STORE)
        bindError(voucherViewModel, ::onVoucherStateChanged)
        bindVoucher(voucherViewModel, ::onVoucherEventFired)
    }

    private fun onVoucherStateChanged(state: VoucherState) {
    }

    private fun onVoucherEventFired(event: VouchersEvent) {
    }
}
