package app.util.delegate

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welnevo.xmartplace.api.models.pfm.MonthlyConsumptionM
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import app.ui.binding.LoyaltyFormBindingImpl as LoyaltyNewBindingImpl
import app.ui.binding.RfidRequestCardBinding2 as RfidRequestCardBindingImpl
import com.welnevo.xmartplace.ui.components.GowTextField
import databinding.BindingTask as TextSync
import app.flow.emitter.PfmHolder
import app.invoice.mapping.fetchInvoiceFlow
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import kotlinx.coroutines.flow.Flow
import result.ApiResultOf

/**
 * Multi-purpose handler whose behaviour is chosen by [kind]; [target] holds the object that kind works on.
 */
class DelegatingHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : TextSync, OnChartValueSelectedListener {

    constructor(transactionRepository: DelegatingHandler) : this(transactionRepository, 14)

    /** The transaction repository over its data source, the holder of the transaction service that the view model switch hands in. */
    constructor(transactionDataSource: PfmHolder) : this(transactionDataSource, 10)

    /**
     * The invoice of one transaction: the use case (kind 14) asks its repository, which (kind 10) fetches
     * it from the transaction service, one result per collection.
     */
    operator fun invoke(transactionId: String): Flow<ApiResultOf<Invoice?>> =
        if (kind == 14) (target as DelegatingHandler)(transactionId)
        else fetchInvoiceFlow(target as PfmHolder, transactionId)

    override fun run() {
        when (kind) {
            4 -> {
                val b = target as LoyaltyNewBindingImpl
                val text = GowTextField.readText(b.emailField)
                b.viewModel?.dateOfBirthLiveData?.setValue(text)
            }
            else -> {
                val b = target as RfidRequestCardBindingImpl
                val text = GowTextField.readText(b.codeField)
                b.viewModel?.postalCode?.setValue(text)
            }
        }
    }

    /** Kind 20: a bar of the consumption screen's chart picked. */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) return
        val month = e.data as MonthlyConsumptionM?
        val f = target as ConsumoFragment
        if (month != null) {
            // Month numbers from the data are 1-based and selectedMonth is 0-based, so 3 becomes
            // index 2.
            val monthIdx = month.getMonth() - 1
            // Picking a different month reloads its transactions; re-picking the current month, or
            // a point with no month data, only refreshes the highlights.
            if (f.selectedMonth != monthIdx) { f.selectedMonth = monthIdx; f.loadTransactions(true) } else f.updateChartHighlights()
        } else f.updateChartHighlights()
    }
    override fun onNothingSelected() {}

}
