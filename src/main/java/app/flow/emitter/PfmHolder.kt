/*
 * One holder class plays many roles. Each constructor stores one object in runtimePocketHolder and
 * a role number in variant, and the methods cast that object back to the type their role expects,
 * so a method called on a holder built for another role throws ClassCastException. Roles here
 * include a binding listener that copies form text into view-model LiveData, a view binding rooted
 * at a LinearLayoutCompat or CardView, a Retrofit callback that draws a monthly-consumption bar
 * chart on the consumption fragment, and promotional-code and gow id steps.
 */
package app.flow.emitter

import com.welnevo.xmartplace.new_architecture.features.promotional_codes.data.IxleLiaApiService
import com.welnevo.xmartplace.new_architecture.features.transaction.data.TransactionApiService
import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.domain.model.IxleLiaDomainModel
import app.promotions.PromotionalCodeSubmitFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.http.PromptInfoBuilder
import app.profile.flow.gowIdFlow
import result.Success
import result.ApiResultOf
import app.ui.binding.AbstractLoyaltyFormBinding
import app.ui.binding.LoyaltyFormBindingImpl
import app.ui.binding.RfidRequestCardRecipientBinding
import app.ui.binding.RfidRequestCardRecipientBindingBase
import com.welnevo.xmartplace.ui.components.GowTextField
import databinding.BindingTask
import android.view.View
import androidx.viewbinding.ViewBinding
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import app.ui2.ViewFinder as ViewLookup
import service.ServiceHolder
import app.card.options.CardOptionsPresenter
import app.consumo.ConsumoScreenContract
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.LoadingView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.pfm.MonthlyConsumptionM
import com.welnevo.xmartplace.api.models.pfm.PFMM
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.pfm.ResponsePFM
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import com.welnevo.xmartplace.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode
// Shared implementation whose behaviour is selected by [variant].
class PfmHolder : BindingTask, Callback<ResponsePFM>, ViewBinding {

    /**
     * Role number: onChange treats 7 as the loyalty form and any other value as the recipient
     * form, getRoot treats 9 as LinearLayoutCompat and the rest as CardView, and the request
     * invoke forwards only on 11; being a var, reassigning it switches those branches.
     */
    var variant: Int
    /**
     * The one object each role works on, set once by every constructor; its runtime type has to
     * match the cast of whichever method is called.
     */
    val runtimePocketHolder: Any?

    /** The transaction service that the transaction data source (kind 14) holds, as the invoice's flow reads it. */
    val target: TransactionApiService get() = runtimePocketHolder as TransactionApiService

    /**
     * Caller-chosen role: nothing checks that target's type fits variant, so a mismatch shows only
     * when a method casts it; bind uses this with 9.
     */
    constructor(target: Any?, variant: Int) {
        this.variant = variant
        runtimePocketHolder = target
    }

    /**
     * Repository role (variant 2): the request invoke hands this inner holder and the request to
     * PromotionalCodeSubmitFlow.
     */
    constructor(ixleLiaDataSourceImpl: PfmHolder) {
        variant = 2
        runtimePocketHolder = ixleLiaDataSourceImpl
    }

    /**
     * The tag is never stored; it only sets this overload apart from the one-argument PfmHolder
     * constructor, giving the use-case role (variant 11).
     */
    constructor(repository: PfmHolder, tag: Byte) {
        variant = 11
        runtimePocketHolder = repository
    }

    constructor(transactionApiService: TransactionApiService) {
        variant = 14
        runtimePocketHolder = transactionApiService
    }

    constructor(payMethodsApiService: IxleLiaApiService) {
        variant = 4
        runtimePocketHolder = payMethodsApiService
    }

    /** The support repository over its data source (service.ServiceHolder kind 1). */
    constructor(dataSourceImpl: ServiceHolder) {
        // Kept as is; partnerSource casts it back to ServiceHolder.
        variant = 1
        runtimePocketHolder = dataSourceImpl
    }

    /** The promo QR's gow id use case over the profile repository. */
    constructor(profileRepository: PromptInfoBuilder) {
        // The no-argument invoke casts the stored object to PromptInfoBuilder, so it needs a
        // holder built from one.
        variant = 0
        runtimePocketHolder = profileRepository
    }

    /** Variant 0: the stored user's gow id, read through the profile's local data source; null when the user holds none. */
    suspend operator fun invoke(): String? =
        (flow<Any> { gowIdFlow((runtimePocketHolder as PromptInfoBuilder).localDataSource) }
            .first() as? Success<*>)?.data as String?

    /** The object this holder works on, as the partner use cases read their repository's data source. */
    val instance: Any? get() = runtimePocketHolder

    /** Variant 0 (the partner repository): the data source it calls. */
    val partnerSource: ServiceHolder get() = runtimePocketHolder as ServiceHolder

    /** Variant 4 (the promotional-code data source): the API it calls. */
    val service: IxleLiaApiService get() = runtimePocketHolder as IxleLiaApiService

    /**
     * Variant 11 (the use case) hands the request to its repository, variant 2 (the repository) to
     * its data source, which sends it.
     */
    operator fun invoke(request: PromotionalCodeRequest): Flow<ApiResultOf<IxleLiaDomainModel?>> =
        if (variant == 11) (runtimePocketHolder as PfmHolder)(request)
        else PromotionalCodeSubmitFlow(runtimePocketHolder as PfmHolder, request)()

    /**
     * Runs when a bound text field changes: copies the field's current text into a LiveData of the
     * binding's view model; if the view model or that LiveData is null the text is dropped.
     */
    override fun onChange() {
        when (variant) {
            7 -> {
                // Variant 7 expects a LoyaltyFormBindingImpl and writes the phone field's text
                // into countryCodeLiveData.
                val binding: AbstractLoyaltyFormBinding = runtimePocketHolder as LoyaltyFormBindingImpl
                val text = GowTextField.getText(binding.phoneField)
                val model = binding.viewModel
                if (model != null) {
                    val inputText = model.countryCodeLiveData
                    inputText?.setValue(text)
                }
            }
            else -> {
                // Every other variant expects an RfidRequestCardRecipientBinding and writes
                // thirdField's text into firstName.
                val binding: RfidRequestCardRecipientBindingBase = runtimePocketHolder as RfidRequestCardRecipientBinding
                val text = GowTextField.getText(binding.thirdField)
                val model = binding.viewModel
                if (model != null) {
                    val recipientText = model.firstName
                    recipientText?.setValue(text)
                }
            }
        }
    }

    override fun onFailure(call: Call<ResponsePFM>?, t: Throwable?) {
        // Transport failure: a fixed error code is shown only while the presenter still holds a
        // view.
        val view: LoadingView? = (runtimePocketHolder as CardOptionsPresenter).view as ConsumoScreenContract?
        view?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }

    /**
     * Hides loading first, then shows a technical error for a non-2xx status, the body's own error
     * when the body's response field is not "ok", or the monthly chart when it is.
     */
    override fun onResponse(call: Call<ResponsePFM>?, response: Response<ResponsePFM>?) {
        val presenter = runtimePocketHolder as CardOptionsPresenter
        val loadingView: LoadingView? = presenter.view as ConsumoScreenContract?
        loadingView?.hideLoading()
        // Requires a non-null response; null throws NullPointerException.
        val successful = response!!.isSuccessful
        val origin = AnalyticsNoOpAction.UNIT_ONE
        if (successful) {
            val body: BaseResponse? = response.body()
            // A null body also lands in the else branch, which then passes a null error to
            // showErrorCodes.
            if (body?.response == "ok") {
                val contract = presenter.view as ConsumoScreenContract?
                if (contract != null) {
                    val pfmResponse = response.body()
                    val pfm: PFMM? = pfmResponse?.data?.pfm
                    // The view is taken to be a ConsumoFragment; any other ConsumoScreenContract
                    // throws ClassCastException.
                    val fragment = contract as ConsumoFragment
                    // With no pfm or a hidden fragment, nothing is drawn and no error is shown.
                    if (pfm != null && fragment.isVisible) {
                        fragment.pfmData = pfm
                        fragment.refreshMonthDetails()
                        // monthlyConsumption has to be a non-null ArrayList or this cast throws.
                        val consumptions: Iterable<MonthlyConsumptionM> = pfm.monthlyConsumption as ArrayList<MonthlyConsumptionM>
                        val amountEntries = ArrayList<BarEntry>()
                        val secondaryEntries = ArrayList<BarEntry>()
                        val productEntries = ArrayList<BarEntry>()
                        // Walks months 1 to 12, so each series always gets exactly 12 bars, placed
                        // at x = month before any grouping.
                        var month = 1
                        while (month < 13) {
                            // Takes the first record for the month, so later duplicates are
                            // ignored; a month with none gets zero bars.
                            val consumption = consumptions.firstOrNull { it.month == month }
                            var amount = 0f
                            val secondaryAmount: Float
                            val productAmount: Float
                            if (consumption != null) {
                                // Amounts are divided by 100: a refuelAmount of 12345 becomes
                                // 123.45f.
                                amount = (consumption.refuelAmount / 100.0).toFloat()
                                secondaryAmount = (consumption.chargeAmount / 100.0).toFloat()
                                val products = consumption.productAmount
                                // A missing product breakdown counts as 0.
                                productAmount = if (products != null) (products.total / 100.0).toFloat() else 0f
                            } else {
                                productAmount = 0f
                                secondaryAmount = 0f
                            }
                            val x = month.toFloat()
                            amountEntries.add(BarEntry(x, amount, consumption))
                            secondaryEntries.add(BarEntry(x, secondaryAmount, consumption))
                            productEntries.add(BarEntry(x, productAmount, consumption))
                            month++
                        }
                        // All three series share one bar colour and differ only in highlight
                        // colour; highlights are fully opaque and value labels are off.
                        val amountSet = BarDataSet(amountEntries, fragment.requireContext().getString(R.string.consumo_series_refuel))
                        amountSet.setColor(fragment.requireContext().getColor(R.color.consumo_bar))
                        amountSet.setHighLightColor(fragment.requireContext().getColor(R.color.consumo_bar_refuel))
                        amountSet.setHighLightAlpha(255)
                        amountSet.setDrawValues(false)
                        val secondarySet = BarDataSet(secondaryEntries, fragment.requireContext().getString(R.string.consumo_series_charge))
                        secondarySet.setColor(fragment.requireContext().getColor(R.color.consumo_bar))
                        secondarySet.setHighLightColor(fragment.requireContext().getColor(R.color.consumo_bar_charge))
                        secondarySet.setHighLightAlpha(255)
                        secondarySet.setDrawValues(false)
                        val productSet = BarDataSet(productEntries, fragment.requireContext().getString(R.string.consumo_series_others))
                        productSet.setColor(fragment.requireContext().getColor(R.color.consumo_bar))
                        productSet.setHighLightColor(fragment.requireContext().getColor(R.color.consumo_bar_others))
                        productSet.setHighLightAlpha(255)
                        productSet.setDrawValues(false)
                        val currentPfm = fragment.pfmData
                        if (currentPfm != null) {
                            val data = BarData()
                            data.setBarWidth(0.2133f)
                            // Only series with a positive yearly total are added, in the order
                            // charge, refuel, others.
                            if (currentPfm.electricoTotal > 0) {
                                data.addDataSet(secondarySet)
                            }
                            if (currentPfm.dieselTotal > 0) {
                                data.addDataSet(amountSet)
                            }
                            if (currentPfm.othersTotal > 0) {
                                data.addDataSet(productSet)
                            }
                            // When every total is zero or below, the charge series is still added
                            // so the chart is never empty.
                            if (data.dataSetCount == 0) {
                                data.addDataSet(secondarySet)
                            }
                            fragment.binding.viewChart.setData(data)
                            // Two or more series are grouped from x = 1 with group space 0.36 and
                            // bar space 0.1067; the library's group width is series count times
                            // (bar width + bar space) plus group space, so two series give 1.0 and
                            // an axis maximum of 13, three give 1.32 and 16.84.
                            if (data.dataSetCount > 1) {
                                fragment.binding.viewChart.xAxis.setAxisMinimum(1.0f)
                                fragment.binding.viewChart.xAxis.setCenterAxisLabels(true)
                                fragment.binding.viewChart.xAxis
                                    .setAxisMaximum(
                                        fragment.binding.viewChart.barData
                                            .getGroupWidth(0.36f, 0.1067f) * 12 + 1.0f
                                    )
                                fragment.binding.viewChart.groupBars(1.0f, 0.36f, 0.1067f)
                            } else {
                                fragment.binding.viewChart.xAxis.setCenterAxisLabels(false)
                                fragment.binding.viewChart.xAxis.setAxisMinimum(0.5f)
                                fragment.binding.viewChart.xAxis.setAxisMaximum(12 + 0.5f)
                            }
                        }
                        fragment.binding.viewChart.setFitBars(true)
                        fragment.updateChartHighlights()
                        fragment.binding.viewChart.animateY(800)
                        // A currentMonth of 7 or more scrolls the view to x = 12, otherwise to x =
                        // 0.
                        if (fragment.currentMonth > 6) {
                            fragment.binding.viewChart.moveViewToX(12.0f)
                            return
                        }
                        fragment.binding.viewChart.moveViewToX(0.0f)
                        return
                    }
                }
            } else {
                val view: LoadingView? = presenter.view as ConsumoScreenContract?
                if (view != null) {
                    val errorBody: BaseResponse? = response.body()
                    view.showErrorCodes(errorBody?.error, origin)
                }
            }
        } else {
            // Non-2xx status: shows the technical error code.
            val view: LoadingView? = presenter.view as ConsumoScreenContract?
            view?.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), origin)
        }
    }

    /**
     * Variant 9 roots at a LinearLayoutCompat; every other variant must hold a CardView or the
     * cast throws.
     */
    override fun getRoot(): View = when (variant) {
        9 -> runtimePocketHolder as LinearLayoutCompat
        else -> runtimePocketHolder as CardView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): PfmHolder {
            // Only checks that counterSectionTitle exists under view; the TextView itself is not
            // kept, and a missing one throws NullPointerException naming the resource.
            if (ViewLookup.findChildViewById(view, R.id.counterSectionTitle) as TextView? == null) {
                val resourceName = view.resources.getResourceName(R.id.counterSectionTitle)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // The root view must be a LinearLayoutCompat, else ClassCastException.
            return PfmHolder(view as LinearLayoutCompat, 9)
        }
    }
}
