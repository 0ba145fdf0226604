/*
 * Loads one invoice by id and feeds the result into the TransactionViewModel. It digs the
 * InvoiceSource out of the view model's use case and builds a fetch flow. That flow is mapped
 * through ResultMappingCollector, passed through ViewModelUpdateFunction and collected with
 * ScreenCollector, and invoke suspends until that collection ends.
 */
package app.charge.assessment

import app.charger.ViewModelUpdateFunction
import app.flow.TransformedFlow
import app.flow.mapFlow
import app.invoice.mapping.FetchInvoiceFlow
import app.invoice.source.InvoiceSource
import app.network.toFlow
import app.pairing.handlers.ScreenCollector
import app.result.ResultMappingCollector
import app.util.delegate.DelegatingHandler
import com.welnevo.xmartplace.ui.screen.valoracion.TransactionViewModel

class InvoiceLoader(
    @JvmField val model: TransactionViewModel,
    @JvmField val invoiceId: String,
) {
    suspend operator fun invoke() {
        val useCase = model.getInvoiceUseCase
        // Both casts throw ClassCastException if the delegates are not the expected types.
        val repository = useCase.delegate as DelegatingHandler
        val source = repository.delegate as InvoiceSource
        val invoices = mapFlow(toFlow(FetchInvoiceFlow(source, invoiceId, null)), ResultMappingCollector(2, null))
        TransformedFlow(invoices, ViewModelUpdateFunction(model, null, 1), 3)
            .collect(ScreenCollector(model, 11))
    }
}
