/*
 * Shows the loyalty transaction list, with a header amount taken from navigation arguments. init
 * shows a loading indicator, logs analytics, and hides the bottom bar. It then registers observers
 * on the view model before starting the transaction fetch, so the list posted from the fetch
 * callback reaches the adapter. Both fetch outcomes emit on the view model's loading value, whose
 * observer hides the indicator. The amount argument is posted to the header fragment in the
 * fragment container, if one is present.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import app.ui.binding.ContainerBinding
import app.taldetro.HiltBaseFragment
import loyalty.LoyaltyMovementsFragmentArgs
import writer.AppPreferences
import com.appsflyer.AppsFlyerLib
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.LoyaltyTransaction as MovementEntity
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseLoyaltyTransactions
import com.welnevo.xmartplace.R

class LoyaltyMovementsFragment : HiltBaseFragment<ContainerBinding>() {

    val viewModel: LoyaltyMovementsViewModel by viewModels()

    /**
     * Read once when the fragment instance is created, not on each init.
     */
    private val user = AppPreferences.getInstance().user

    override fun getViewBinding() = ContainerBinding.inflate(layoutInflater)

    override fun init(): Unit = with(binding) {
        showLoading()

        setupScreenAnalytics(createSavingsScreenModel())

        XmartApp.context
        AppsFlyerLib.getInstance()
        // Logged on every init, so recreating the view logs the event again.
        XmartApp.logAppsFlyerEvent("af_view_transactions")

        (requireActivity() as MActivity).setBottomBarVisible(false)

        (innerBinding.titleView as TextView).text = getString(R.string.loyalty_movements_title)
        val args: LoyaltyMovementsFragmentArgs by navArgs()
        val amount = args.amount

        viewModel.movements.observe(
            viewLifecycleOwner,
        ) { list: List<MovementEntity>? ->
            transactionsView.apply {
                // A null list becomes empty; a fresh adapter and layout manager are set on every
                // emission rather than updating the existing ones.
                adapter = LoyaltyMovementsAdapter(list.orEmpty())
                layoutManager = LinearLayoutManager(
                    /* context = */ requireContext(), /* orientation = */ RecyclerView.VERTICAL,
                    /* reverseLayout = */ false
                )
            }
        }

        viewModel.loading.observe(
            viewLifecycleOwner
        ) {
            // Hides on any emitted value, whether true or false.
            hideLoading()
        }

        // The first callback publishes the loaded movements and emits on loading; the second only
        // emits on loading. Either emission hides the indicator.
        viewModel.getAllLoyaltyMovementsUseCase.fetchTransactions(
            onSuccess = { @Suppress("UNCHECKED_CAST") viewModel.movements.postValue((it as ResponseLoyaltyTransactions).transactions as List<MovementEntity>); viewModel.showLoading() },
            onError = { viewModel.showLoading() }
        )

        val gowHeaderFragment =
            fragmentContainer.getFragment<GowMovementsHeaderFragment>()

        // Nothing is posted when the container holds no header fragment. postValue lets the
        // header's observer pick up the amount once it starts observing.
        gowHeaderFragment?.amount?.postValue(
            amount
        )
    }

    val loyaltyCallback = MgmButtonLambda(this, 23)

    companion object {
        // A fixed analytics model for this screen, sent once per init.
        fun createSavingsScreenModel(): ScreenModel {
            return ScreenModel(
                "no",
                "gow/club_gow/tu_ahorro/saldo_club_gow",
                "fragment",
                "club gow - tu ahorro - saldo club gow",
                "club gow",
                "tu ahorro",
                "saldo club gow",
            )
        }
    }
}
