/*
 * Lists alliances within the cashier payment flow. Alliance data comes from a view model scoped to
 * this fragment, while cashier and personalized state come from a view model shared at activity
 * scope, so changes made on other payment screens reach this list.
 */
package com.welnevo.xmartplace.ui.screen.pellaria

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cashier.AlliancesAdapter
import cashier.BaseCashierPaymentFragment
import databinding.FragmentCashierPaymentAlliancesBinding

class PellaRiaAlliancesFragment : BaseCashierPaymentFragment<FragmentCashierPaymentAlliancesBinding>() {
    /**
     * Lazy, so requireActivity runs only on first use in initObservers, once the fragment is
     * attached.
     */
    private val paymentViewModel: PellaRiaViewModel by lazy {
        ViewModelProvider(requireActivity())[PellaRiaViewModel::class.java]
    }
    private val viewModel: PellaRiaAlliancesViewModel by viewModels()
    private val adapter = AlliancesAdapter()

    override fun init() {
        binding.rvAlliances.adapter = adapter
        viewModel.loadAlliances()
        initObservers()
    }

    override fun getViewBinding(): FragmentCashierPaymentAlliancesBinding
        {
            return FragmentCashierPaymentAlliancesBinding.inflate(layoutInflater)
        }

    private fun initObservers() {
        with(viewModel) {
            alliances.observe(
                viewLifecycleOwner
            ) { list ->
                adapter.submitList(if (!list.isNullOrEmpty()) list else null)
            }
        }
        with(paymentViewModel) {
            cashier.observe(
                viewLifecycleOwner
            ) { cashier ->
                if (cashier == null) {
                    // Resubmits the last loaded list, which may be empty rather than null.
                    adapter.submitList(viewModel.alliances.value)
                }
            }
            personalized.observe(
                viewLifecycleOwner
            ) { personalized ->
                adapter.allowPersonalized = personalized
            }
        }
    }
}
