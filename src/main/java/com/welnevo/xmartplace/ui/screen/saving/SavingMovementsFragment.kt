/*
 * Lists the savings movements of one category taken from the navigation arguments. init maps that
 * category to a title resource, records analytics, shows loading and registers five LiveData
 * observers, each routed through SavingMovementsCallback with its own mode. It also fills the
 * header fragment's saved amount from the passed response and launches the movements-loading
 * coroutine. The companion helpers switch between the list and the empty state, and showEmptyState
 * sends the analytics screen again.
 */
package com.welnevo.xmartplace.ui.screen.saving

import app.ui.content.ScreenContentLambda
import app.ui.binding.FragmentListBinding
import app.saving.SavingMovementsArgs
import app.saving.SavingMovementsAdapter
import app.saving.BaseSavingMovementsFragment
import app.saving.LoadMovementsCoroutine as LoadSavingMovementsCoroutine
import app.saving.SavingMovementsCallback
import app.dialog.hideView
import app.dialog.showView
import formatting.formatDecimal
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlinx.coroutines.launch

class SavingMovementsFragment : BaseSavingMovementsFragment<FragmentListBinding>() {

    /**
     * Null until init assigns it. trackScreen reads it, so calling trackScreen earlier would put
     * the text "null" into every page field.
     */
    private var categoryTitleRes: Int? = null
    private lateinit var adapter: SavingMovementsAdapter
    val navArgs by navArgs<SavingMovementsArgs>()
    val viewModel by viewModels<SavingMovementsViewModel>()

    override fun getViewBinding() = FragmentListBinding.inflate(layoutInflater)

    private fun trackScreen() {
        val screenModel = ScreenModel(
            userLogin = "no",
            pageName = "gow/club_gow/tu_ahorro/${categoryTitleRes?.let { getString(it) }}",
            pageType = "fragment",
            pageHierarchy = "club gow - tu ahorro - ${categoryTitleRes?.let { getString(it) }}",
            pageLevel1 = "club gow",
            pageLevel2 = "tu ahorro",
            pageLevel3 = "${categoryTitleRes?.let { getString(it) }}"
        )
        setupScreenAnalytics(screenModel)
    }

    override fun init() {
        // Any category other than CARREFOUR or PQTV falls back to the general club title.
        categoryTitleRes = when (navArgs.savingCategoryType) {
            SavingCategoryType.CARREFOUR -> R.string.carrefour_team_vouchers
            SavingCategoryType.PQTV -> R.string.items_pqtv
            else -> R.string.club_gow_title
        }
        trackScreen()
        // The non-null assertion holds because the when above always assigns a resource.
        binding.toolbarBinding.titleText.setText(categoryTitleRes!!)
        (requireActivity() as MActivity).setBottomBarVisible(false)
        showLoading()
        // Each list goes through its SavingMovementsCallback mode; the loading value carries the
        // related card, and a refresh request (a failed or empty answer) ends the loading.
        viewModel.loyaltyMovements.observe(viewLifecycleOwner) { SavingMovementsCallback(this, 0)(it) }
        viewModel.carrefourMovements.observe(viewLifecycleOwner) { SavingMovementsCallback(this, 1)(it) }
        viewModel.cards.observe(viewLifecycleOwner) { cards -> SavingMovementsCallback(this, 2)(cards) }
        viewModel.loading.observe(viewLifecycleOwner) { SavingMovementsCallback(this, 3)(it) }
        viewModel.refreshRequested.observe(viewLifecycleOwner) { SavingMovementsCallback(this, 4)(it) }
        // onRetryListener is a property initialized at construction, so it already exists when the
        // adapter is created here. The adapter is attached to the list only at the end of init.
        adapter = SavingMovementsAdapter(onRetryListener)
        // If no header fragment is found in the container, the saved amount is simply not set.
        binding.fragmentContainer.getFragment<SavingMovementsHeaderFragment?>()?.let { headerFragment ->
            val data = navArgs.responseSavingData
            val savingCategoryType = navArgs.savingCategoryType
            // PQTV shows loyaltyBalanceAmount, not the points balance, and the Carrefour text has
            // a space before the euro sign. A missing response or any other category gives an
            // empty string.
            headerFragment.viewModel.savedAmount.value = if (data != null) {
                when (savingCategoryType) {
                    SavingCategoryType.PQTV -> "${data.loyaltyBalanceAmount.formatDecimal()}\u20ac"
                    SavingCategoryType.CARREFOUR -> "${data.carrefourBalanceEur.formatDecimal()} \u20ac"
                    else -> ""
                }
            } else {
                ""
            }
        }
        // The loader runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            LoadSavingMovementsCoroutine(this@SavingMovementsFragment)()
        }
        with(binding.rvMovements) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SavingMovementsFragment.adapter
        }
    }

    /**
     * Every retry from the adapter is forwarded with its status and movement to
     * ScreenContentLambda in mode 9.
     */
    val onRetryListener: (Any, Any) -> Unit = { status, movement -> ScreenContentLambda(this, 9)(status, movement) }

    companion object {

        fun showMovements(fragment: SavingMovementsFragment) {
            // Hides the empty view and shows the list with its title, reversing showEmptyState.
            fragment.binding.emptyMovements.root.hideView()
            fragment.binding.rvTitle.showView()
            fragment.binding.rvMovements.showView()
        }

        fun showEmptyState(fragment: SavingMovementsFragment) {
            // Sends the analytics screen a second time, after the call in init.
            fragment.trackScreen()
            fragment.binding.emptyMovements.root.showView()
            fragment.binding.rvTitle.hideView()
            fragment.binding.rvMovements.hideView()
        }
    }
}
