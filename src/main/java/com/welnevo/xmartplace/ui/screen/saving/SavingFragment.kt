/*
 * Shows the yearly savings screen: init sets the status bar, analytics and toolbar, observes
 * alliance data, and after a 300 ms delay asks the presenter for the current year's savings of the
 * stored user. The presenter answers through showSavingData or showSavingError. The error path
 * posts showSavingData(null), which only clears the header's data. A non-null response is pushed
 * to the embedded header fragment and turned into the categories list. updateChart then draws the
 * pie from that list, and a new adapter shows the same list below it, so categories must be
 * assigned before either reads it.
 */
package com.welnevo.xmartplace.ui.screen.saving

import app.callback.RemotePresenter
import app.saving.BaseSavingFragment
import app.saving.SavingCategoryAdapter
import app.saving.SavingCategoryData as SavingCategoryItem
import app.saving.SavingItemDecoration
import app.ui.binding.ChartFragmentBinding
import app.loyalty.FunctionObserver
import app.pairing.handlers.PairingClickListener
import app.saving.SavingView
import app.saving.SavingCallbacks
import app.dialog.hideView
import app.dialog.showView
import formatting.formatDecimal
import app.utils.getYear
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import writer.AppPreferences
import java.util.ArrayList

class SavingFragment : BaseSavingFragment<ChartFragmentBinding>(), SavingView {

    var adapter: SavingCategoryAdapter? = null
    /**
     * Only when this is true and the stored country code is "ES" does showSavingData add the
     * Carrefour category.
     */
    var carrefourEnabled = false
    private val presenter = RemotePresenter(this)
    /**
     * Read once when the fragment is constructed; if its id is null, init never sends the savings
     * request and the loading indicator is never shown.
     */
    val user: UserM = AppPreferences.getUser()
    private val viewModel by viewModels<AlliancesViewModel>()
    /**
     * Empty until the first non-null response. It is replaced whole on each response and read by
     * updateChart and the adapter.
     */
    var categories: List<SavingCategoryItem> = emptyList()
    /**
     * Resolved on first access, which happens in showSavingData after the view exists; later
     * accesses reuse the same header fragment.
     */
    val headerFragment by lazy { binding.fragmentContainer.getFragment<SavingHeaderFragment>() }

    override fun getViewBinding() = ChartFragmentBinding.inflate(layoutInflater)

    override fun init() {
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.status_bar)
        setupScreenAnalytics(createScreenModel())
        XmartApp.logAppsFlyerEvent("af_view_savings")
        binding.toolbarBinding.titleText.setText(R.string.club_gow_title)
        (requireActivity() as MActivity).setBottomBarVisible(false)
        val yearData = getYear()
        // The observer is bound to viewLifecycleOwner, so alliance updates stop reaching this
        // screen once its view is destroyed.
        viewModel.alliancesLiveData.observe(viewLifecycleOwner, FunctionObserver(SavingCallbacks(this, 1)))
        viewModel.loadAlliances()
        user.id?.let { cyberId ->
            Handler(Looper.getMainLooper()).postDelayed({
                presenter.getSavings(yearData, cyberId, null, null, null, true, -1)
                showLoading()
            }, 300L)
        }
        binding.infoText.setOnClickListener(PairingClickListener(this, 9))
    }

    companion object {
        /**
         * Builds a fixed analytics page description that is identical on every call.
         */
        fun createScreenModel(): ScreenModel {
            return ScreenModel(
                userLogin = "no",
                pageName = "gow/club_gow/tu_ahorro",
                pageType = "fragment",
                pageHierarchy = "club gow - tu ahorro",
                pageLevel1 = "club gow",
                pageLevel2 = "tu ahorro"
            )
        }
    }

    /**
     * Does nothing while the fragment is not visible. A null response only clears the header's
     * LiveData and leaves the chart and list as they were.
     */
    override fun showSavingData(data: ResponseSavingData?) {
        if (isVisible) {
            (headerFragment).savingsLiveData.value = data
            data?.let {
                // The chart card and card group are hidden only when all three balances are
                // exactly zero; any non-zero balance shows them again.
                if (data.carrefourBalanceEur == 0.0 && data.loyaltyBalancePoints == 0 && data.aviosBalancePoints == 0.0) {
                    binding.savingChartCard.hideView()
                    binding.cardGroup.hideView()
                } else {
                    binding.savingChartCard.showView()
                    binding.cardGroup.showView()
                }

                // Loyalty points count 1000 points to the euro
                val totalSavings: Double = data.carrefourBalanceEur + data.loyaltyBalancePoints / 1000.0

                // For example, 2500 points and 3.5 euros give a total of 6 and (2.5 × 100) / 6 ≈
                // 41.7 percent.
                val pqtvPercent = if (totalSavings == 0.0) 0.0 else data.loyaltyBalancePoints / 1000.0 * 100 / totalSavings
                // The item keeps the raw points as its chart value, while its label shows points
                // divided by 1000. For example, 2500 points give 2.5 before formatting and the
                // euro sign.
                val pqtvType = SavingCategoryItem(
                    SavingCategoryType.PQTV,
                    getString(R.string.loyalty_club__screen_title),
                    getString(R.string.loyalty_club__screen_title),
                    getString(R.string.saving__current_balance),
                    data.loyaltyBalancePoints,
                    "${(data.loyaltyBalancePoints / 1000.0).formatDecimal()}\u20ac",
                    pqtvPercent,
                    R.drawable.icon_others
                )

                if (AppPreferences.getCountryCode() == "ES" && carrefourEnabled) {
                    // Euros are scaled to points at 1000 per euro, so both slices of the pie share
                    // one unit. With 3.5 euros and 2500 points, the slices are 3500 and 2500, and
                    // the Carrefour share is 3.5 × 100 / 6 ≈ 58.3 percent.
                    val carrefourPoints: Double = data.carrefourBalanceEur * 1000
                    val carrefourPercent = if (totalSavings == 0.0) 0.0 else (data.carrefourBalanceEur * 100 / totalSavings)
                    val carrefourType = SavingCategoryItem(
                        SavingCategoryType.CARREFOUR,
                        getString(R.string.saving__loyalty_carrefour_voucher),
                        getString(R.string.saving__carrefour),
                        getString(R.string.saving__loyalty_purchases),
                        carrefourPoints.toInt(),
                        "${(carrefourPoints / 1000).formatDecimal()}\u20ac",
                        carrefourPercent,
                        R.drawable.ic_carrefour
                    )
                    categories = if (AppPreferences.getCountryCode() == "PT") {
                        listOf(pqtvType)
                    } else {
                        listOf(pqtvType, carrefourType)
                    }
                } else {
                    categories = listOf(pqtvType)
                }

                // Must follow the categories assignment above, because updateChart builds its
                // entries from that field.
                updateChart()
                // A new adapter is built on every response from a mutable copy of the list, and
                // the previous adapter is dropped.
                adapter = SavingCategoryAdapter(ArrayList(categories), SavingCallbacks(this, 0))
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = adapter
                // This method can run more than once on the same RecyclerView, so the decoration
                // is added only the first time. Adding it on every response would stack the
                // spacing.
                if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(SavingItemDecoration())
            }
        }
    }


    /**
     * Reconfigures the whole chart on each call and creates one pie entry per category, using
     * numberPoints as the value and the short name as the legend label.
     */
    private fun updateChart() {
        with(binding.pieChart) {
            description?.isEnabled = false
            setHoleColor(requireContext().getColor(android.R.color.transparent))
            isHighlightPerTapEnabled = false
            holeRadius = 75f
            transparentCircleRadius = 0f

            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                orientation = Legend.LegendOrientation.HORIZONTAL
                form = Legend.LegendForm.CIRCLE
                textSize = 14f
                typeface = ResourcesCompat.getFont(context, R.font.middleton_pro)
                textColor = ResourcesCompat.getColor(this@with.resources, R.color.black, null)
                xEntrySpace = 32f
                isDrawInside = false
            }
            val entries = categories.map { category ->
                PieEntry(category.numberPoints.toFloat(), category.nameCategoryShort)

            }

            val dataSet = PieDataSet(entries, "").apply {
                setDrawValues(false)
                label = null
                setDrawIcons(false)
                // There are two colors for at most two entries, so the PQTV slice takes the first
                // color and the Carrefour slice the second.
                colors = listOf(
                    requireContext().getColor(R.color.semantic_500),
                    requireContext().getColor(R.color.semantic_300)
                )
                valueTextSize = 0f
            }
            data = PieData(dataSet)
            // Highlight the first entry holding the largest value
            for (i in 0 until data.dataSet.entryCount) {
                val entry = data.dataSet.getEntryForIndex(i)
                if (entry.y == yMax) {
                    // A highlight that throws is swallowed, and the loop tries the next entry that
                    // also equals yMax. With entries of 2500 and 3500, only the second matches and
                    // is highlighted.
                    val result = runCatching { highlightValue(entry.x, 0) }
                    if (result.isSuccess) {
                        break
                    }
                }
            }

            setBackgroundColor(requireContext().getColor(R.color.neutro_400))
            setDrawEntryLabels(false)
        }

    }

    /**
     * The error details are ignored. The null call is queued on the view, so nothing runs if the
     * view is already gone.
     */
    override fun showSavingError(errorResponseV2: ErrorResponseV2) {
        view?.post {
            showSavingData(null)
        }
    }


}
