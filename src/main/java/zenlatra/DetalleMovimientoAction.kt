package zenlatra

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice

/**
 * The movement detail's way to the cashier refund (in no file; written from DialogActionLambda 9, the
 * invoice sheet's refund): the paid transaction and its invoice, the arguments PellaRiaRefundFragmentArgs reads.
 */
class DetalleMovimientoAction(val transactionID: String, val invoice: Invoice) : NavDirections {
    override val actionId: Int get() = R.id.action_detalleMovimientoFragment_to_pellaRiaRefundFragment

    override val arguments: Bundle get() = bundleOf("transactionID" to transactionID, "invoice" to invoice)
}
