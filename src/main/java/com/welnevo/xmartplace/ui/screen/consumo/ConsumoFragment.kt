/*
 * Drives a consumption screen for one payment card: a pager of cards, a monthly bar chart and
 * per-category breakdown rows for the selected month. init wires the views, observers and
 * listeners, seeds the selected and current month and year from the device clock, computes the
 * month range and asks the view model for payment methods. loadPfm runs loadTransactions(false)
 * and then requests PFM data for selectedYear. loadTransactions resets the breakdown rows,
 * re-highlights the chart, recomputes the millisecond range and requests that month's card
 * transactions. Every request needs both user.id and payMethod.token, and returns before reaching
 * the presenter when either is null.
 */
package com.welnevo.xmartplace.ui.screen.consumo

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.consumo.ConsumoFragmentArgs
import com.welnevo.xmartplace.api.models.pfm.MonthlyConsumptionM
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pfm.PFMM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight
import app.consumo.BoldHighlightXAxisRenderer
import app.consumo.ConsumoClickListener
import app.consumo.CardPagerAdapter
import app.consumo.ChartMonthLabelFormatter
import app.consumo.ConsumptionMovementAdapter
import app.consumo.ConsumoComposeContent
import app.consumo.ConsumoPayMethodsHandler as ConsumoDataObserver
import app.consumo.ActionConsumoToPaymentMethods
import app.consumo.ConsumoScreenContract
import app.consumo.HiltConsumoBaseFragment
import app.consumo.TabSelectionClickListener
import app.ui.binding.ConsumoBinding
import payment.method.view.PayMethodCardView
import app.dialog.dpToPx
import app.dialog.hideView
import extensions.roundDecimals
import extensions.setupPagerIndicator
import app.dialog.showView
import validation.Validators as FormatUtils
import app.util.delegate.DelegatingHandler
import app.card.options.CardOptionsPresenter
import writer.AppPreferences as UserSession
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

class ConsumoFragment : HiltConsumoBaseFragment<ConsumoBinding>(), ConsumoScreenContract {
    /**
     * Set only by updateMonthRange. Together with monthEndMillis it forms the inclusive range sent
     * with each transaction request.
     */
    var monthStartMillis: Long = 0
    var monthEndMillis: Long = 0
    var initialPosition = 0
    /**
     * updateMonthItem uses this as an index into monthsAdapter.items. It must be in range, and the
     * element there must be a PayMethodCardView, or the lookup or the cast throws.
     */
    @JvmField var selectedIndex: Int = 0
    var monthsAdapter: CardPagerAdapter? = null
    val consumoViewModel: ConsumoViewModel by viewModels()
    var tabsAdapter: ConsumptionMovementAdapter? = null
    val analyticsViewModel: ConsumptionAnalyticsViewModel by viewModels()


    // Propiedades para almacenar datos
    val user: UserM? = UserSession.getUser()
    @JvmField var payMethod: PayMethod? = null
    @JvmField var monthItems: ArrayList<Any> = arrayListOf()
    /**
     * loadTransactions resets this to 1 on every call, and sends it with the fixed page size of
     * 1000.
     */
    var pageNumber = 1
    val pageSize = 1000
    var pfmData: PFMM? = null
    /**
     * Holds a zero-based Calendar month (0 is January). PFM entries and Month.of are matched with
     * selectedMonth + 1.
     */
    var selectedMonth: Int = 0
    var currentMonth: Int = 0
    var selectedYear: Int = 0
    var currentYear: Int = 0

    val requestCode = 6934

    /**
     * Passes requestCode under "code" and sets the "hasToFinishOnAddCard" flag as navigation
     * values.
     */
    fun navigateToAddCard() {
        findNavController().navigate(
            ActionConsumoToPaymentMethods().apply {
                values["hasToFinishOnAddCard"] = true
                values["code"] = requestCode
            }
        )
    }

    var chartEntries: ArrayList<Any> = ArrayList()

    val presenter = CardOptionsPresenter(this)

    /**
     * The steps run in a fixed order: clear the rows and list, optionally rebuild the details from
     * the current pfmData, move the highlights, then recompute the range. The range must be
     * rebuilt before the request so it matches selectedMonth and selectedYear. The UI reset
     * happens even when the request is later skipped for a missing id or token.
     */
    fun loadTransactions(clearPrevious: Boolean) {
        pageNumber = 1
        binding.llAnalisisRecarga.hideView()
        binding.llAnalisisRepostaje.hideView()
        binding.llAnalisisOthers.hideView()
        tabsAdapter?.items = emptyList()

        if (clearPrevious) {
            refreshMonthDetails()
        }

        updateChartHighlights()
        updateMonthRange()

        // Usa el presenter para cargar transacciones
        presenter.getCardTransactions(
            user?.id ?: return,
            payMethod?.token ?: return,
            monthStartMillis,
            monthEndMillis,
            pageNumber,
            pageSize
        )
    }

    /**
     * loadTransactions(false) does not call refreshMonthDetails, so the breakdown rows stay hidden
     * here. With no user id or token, neither request is made.
     */
    fun loadPfm() {
        loadTransactions(false)

        presenter.getPFM(
            user?.id ?: return, payMethod?.token ?: return, selectedYear
        )
    }

    fun showEmptyState() {
        binding.includeEmptyCards.llCardsEmpty.showView()
        binding.llContent.hideView()

    }

    /**
     * Clears the highlights, then sets one highlight on each of data sets 0, 1 and 2 at x =
     * selectedMonth + 1, + 2 and + 3. For selectedMonth 0 that gives 1.0, 2.0 and 3.0.
     * setupChartAxis is re-run so the bold label follows the selection, and the last two calls
     * redraw the chart.
     */
    fun updateChartHighlights() {
        val highlights = arrayOf<Highlight>()
        binding.viewChart.highlightValues(highlights)

        val newHighlights = arrayOf(
            Highlight((selectedMonth + .5f + .5f).toFloat(), 0, 0), Highlight((selectedMonth + .5f + 1.5f).toFloat(), 1, 0), Highlight((selectedMonth + .5f + 2.5f).toFloat(), 2, 0),

            )
        binding.viewChart.highlightValues(newHighlights)

        setupChartAxis()

        binding.viewChart.notifyDataSetChanged()
        binding.viewChart.invalidate()
    }

    fun setupChartAxis() {
        // Obtener los nombres de los meses
        val monthNames = Calendar.getInstance().getDisplayNames(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) ?: mapOf()

        // getDisplayNames maps name to index, so this flips the map to index to upper-case name.
        // In an English locale "Jan"→0 becomes 0→"JAN". If two names share an index, the later
        // entry wins.
        val sortedMonthNames = monthNames.entries.associate { it.value to it.key.uppercase(Locale.getDefault()) }

        binding.viewChart.xAxis.apply {
            textSize = 14f
            typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_semibold)
            // The formatter also receives currentMonth and selectedYear. A fresh formatter and
            // renderer are built on each call.
            this.valueFormatter = ChartMonthLabelFormatter(LinkedHashMap(sortedMonthNames), currentMonth, selectedYear)
        }


        // Resaltar el mes seleccionado
        binding.viewChart.setXAxisRenderer(
            BoldHighlightXAxisRenderer(
                selectedMonth, requireContext().getColor(R.color.primary), binding.viewChart.viewPortHandler, binding.viewChart.xAxis, binding.viewChart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
    }

    fun toggleChart() {
        if (binding.llGrafico.visibility == View.VISIBLE) {
            binding.llGrafico.hideView()
        } else {
            binding.llGrafico.showView()
        }
    }

    fun refreshMonthDetails() {
        // A null pfmData, or no entry for the month, leaves first null. For March, selectedMonth 2
        // matches the entry with month 3.
        val first = (pfmData?.monthlyConsumption as ArrayList<MonthlyConsumptionM>?)?.firstOrNull { it.month == selectedMonth + 1 }

        // Resets the card to 0 first, so a month without data shows zero. Found data then
        // overwrites it with totalOfMonth.
        updateMonthItem(0)

        first?.let { monthData ->
            if (monthData.refuelAmount > 0) {
                binding.llAnalisisRepostaje.showView()
                binding.tvAnalisisRepostaje.text = "%s€ / %sL.".format(FormatUtils.formatCents(monthData.refuelAmount), FormatUtils.formatDecimal(roundDecimals(4, monthData.fuelLiters)))

            }

            if (monthData.chargeAmount > 0) {
                binding.llAnalisisRecarga.showView()
                binding.tvAnalisisRecarga.text = "%s€ / %skWh.".format(FormatUtils.formatCents(monthData.chargeAmount), FormatUtils.formatDecimal(roundDecimals(3, monthData.kwhConsumed)))
            }

            // This row shows whenever productAmount is non-null, including a zero total.
            monthData.productAmount?.let { top ->
                val percentage = top.total
                binding.llAnalisisOthers.showView()
                binding.tvAnalisisOthers.text = FormatUtils.formatCents(percentage)
            }

            updateMonthItem(monthData.totalOfMonth)

        }

        // Compares only the month number with today's. Picking the same month in the previous year
        // sends no event.
        if (selectedMonth != Calendar.getInstance().get(Calendar.MONTH)) {
            analyticsViewModel.sendChartClickEvent(
                binding.tvAnalisisTitle.text?.toString() ?: getString(R.string.label_analisis),
                Month.of(selectedMonth + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()),
                payMethod != null
            )
        }
    }

    fun updateMonthItem(data: Int) {
        // Throws if monthsAdapter is null or selectedIndex is out of range. The pager item must
        // also be a PayMethodCardView.
        val month = monthsAdapter?.items!![selectedIndex] as PayMethodCardView
        val calendar = Calendar.getInstance()
        // Se fija el día 1 para que el cambio de mes no desborde al mes siguiente
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, selectedMonth)
        month.showConsumption(
            data, calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        )
        // Refreshes the pager after the card's text changes.
        monthsAdapter?.notifyDataSetChanged()
    }

    override fun getViewBinding(): ConsumoBinding {
        return ConsumoBinding.inflate(layoutInflater)
    }

    /**
     * Shows the analysis block only when the fragment is visible, then defers to the base loading
     * handling.
     */
    override fun hideLoading() {
        if (isVisible) {
            binding.llAnalisis.showView()
        }
        super.hideLoading()
    }

    override fun init() {
        binding.includeToolbar.tvTitle.text = getString(R.string.menu_consumo_title)
        (requireActivity() as MActivity).setBottomBarVisible(false)


        val navArgs: ConsumoFragmentArgs by navArgs()
        // mostSelectThisCard is stored as the card position to start on.
        initialPosition = navArgs.mostSelectThisCard
        // El segundo argumento se lee sin usar su valor
        navArgs.code


        // Both LiveData observers use the same handler class and differ only by the integer passed
        // with the fragment.
        consumoViewModel.payMethodsLiveData.observe(viewLifecycleOwner, ConsumoDataObserver(this, 0))

        consumoViewModel.uiStateLiveData.observe(viewLifecycleOwner, ConsumoDataObserver(this, 1))

        binding.vpCards.setupPagerIndicator(binding.llIndicator)
        binding.vpCards.clipToPadding = false
        val dimension = binding.vpCards.resources.getDimension(R.dimen.consumo_page_margin)
        binding.vpCards.pageMargin = dpToPx(requireContext(), dimension).toInt()
        val padding = dpToPx(requireContext(), 40f).toInt()
        binding.vpCards.setPadding(padding, 0, padding, 0)

        // Keeps three pages on each side alive. Together with the side padding, this lets
        // neighbouring cards peek in.
        binding.vpCards.offscreenPageLimit = 3
        binding.vpCards.addOnPageChangeListener(ConsumoClickListener(this, 1))

        binding.tvAnalisisTitle.setOnClickListener(TabSelectionClickListener(this, 0))

        binding.llShowChart.setOnClickListener(TabSelectionClickListener(this, 1))

        // Selected and current month and year start out equal. Listeners can later change the
        // selected values, while the current values stay at today.
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH)

        currentMonth = Calendar.getInstance().get(Calendar.MONTH)

        selectedYear = Calendar.getInstance().get(Calendar.YEAR)

        currentYear = Calendar.getInstance().get(Calendar.YEAR)

        // The two year tabs are always the device's current year and the one before it.
        binding.tvPreviousYear.text = (currentYear - 1).toString()

        binding.tvPreviousYear.setOnClickListener(TabSelectionClickListener(this, 2))

        binding.tvCurrentYear.text = currentYear.toString()

        binding.tvCurrentYear.setOnClickListener(TabSelectionClickListener(this, 3))

        binding.includeActions.composeView.setContent {
            ConsumoComposeContent(this, 1)()
        }

        binding.includeEmptyCards.composeView.setContent {
            ConsumoComposeContent(this, 0)()
        }


        // Runs before any load, so the range fields hold the current month even before the first
        // request.
        updateMonthRange()

        // Configuración del chart
        binding.viewChart.run {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            legend.isEnabled = false
            setDrawValueAboveBar(false)
            setNoDataText("")
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            isHorizontalScrollBarEnabled = true
            // Starts the chart at 1.5× horizontal zoom while user scaling stays off, so the months
            // are reached by scrolling.
            zoom(1.5f, 0f, 0f, 0f)
            setOnChartValueSelectedListener(DelegatingHandler(this@ConsumoFragment, 20))
        }

        setupChartAxis()
        binding.viewChart.run {
            xAxis.apply {
                yOffset = -8f
                position = XAxis.XAxisPosition.BOTTOM_INSIDE
                setDrawAxisLine(false)
                setDrawGridLines(false)
                setDrawGridLines(false)
            }

            axisLeft.apply {
                setDrawGridLines(false)
                isEnabled = false
            }

            axisRight.apply {
                setDrawGridLines(false)
                isEnabled = false
            }
        }
        // With no user id, no payment methods are requested and init only sets up the views.
        user?.id?.let { id ->
            consumoViewModel.getPayments(id)
        }
    }

    /**
     * Builds both ends of the selected month from one Calendar in the default time zone. The end
     * is computed first and the start after, because both reuse the same instance.
     */
    fun updateMonthRange() {
        val calendar = Calendar.getInstance()
        // Se fija el día 1 para que el cambio de mes no desborde al mes siguiente
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth)
        // Pins the last day of the month: for a selected February 2024 getActualMaximum gives 29,
        // so the range ends on the 29th at 23:59:59.999.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        monthEndMillis = calendar.timeInMillis

        // Rewinds to the first day at 00:00:00.000. For February 2024 that is 1 February at
        // midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        monthStartMillis = calendar.timeInMillis
    }
}
