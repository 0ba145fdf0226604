package com.welnevo.xmartplace.ui.screen.pellaria

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice

/** Where a settled cashier payment goes from home: its transaction's receipt (in no file, written from PellaRiaEventCollector). */
object PellaRiaSummaryFragmentDirections {
    fun privateActionToHomeDestFragmentToReceiptFragment(transactionID: String, invoice: Invoice?): NavDirections =
        ActionHomeDestFragmentToReceiptFragment(transactionID, invoice)

    data class ActionHomeDestFragmentToReceiptFragment(val transactionID: String, val invoice: Invoice?) : NavDirections {
        override val actionId get() = R.id.action_home_dest_fragment_to_receipt_fragment
        override val arguments get() = bundleOf("transactionID" to transactionID, "invoice" to invoice)
    }
}
