package com.welnevo.xmartplace.ui.components.saldow_switch

import android.view.View
import base.BaseBindingFragment
import binding.SaldowSwitchBinding
import com.welnevo.xmartplace.ui.screen.pellaria.LoadingCoordinatorViewModel
import common.ParentViewModelDelegate
import shared.OptionalParentViewModelDelegate
import soltaren.SoltaRenObserver

class SoltaRenFragment : BaseBindingFragment<SaldowSwitchBinding>() {
    /**
     * Shared with the parent, so the parent sees the same balance and error values.
     */
    val saldowViewModel: SoltaRenViewModel by ParentViewModelDelegate()
    private val loadingCoordinatorViewModel: LoadingCoordinatorViewModel? by OptionalParentViewModelDelegate()

    override fun getViewBinding(): SaldowSwitchBinding =
        SaldowSwitchBinding.inflate(layoutInflater)

    override fun init() {
        // The component starts hidden or shown by the layout and only changes visibility on
        // results: an error hides it, a loaded balance shows it.
        saldowViewModel.error.observe(viewLifecycleOwner) {
            binding.root.visibility = View.GONE
        }
        saldowViewModel.saldow.observe(viewLifecycleOwner) {
            binding.root.visibility = View.VISIBLE
        }
        // The balance is offered with its switch, which follows the choice the payment carries.
        saldowViewModel.saldow.observe(viewLifecycleOwner, SoltaRenObserver(this, 1))
        saldowViewModel.saldowState.observe(viewLifecycleOwner, SoltaRenObserver(this, 0))
        // The parent's loading coordinator is only present when hosted by a screen that provides it
        loadingCoordinatorViewModel?.requestLoading()
        // Issued after both observers are attached so a result delivered synchronously still
        // reaches them.
        saldowViewModel.getLoyaltyPoints()
    }
}
