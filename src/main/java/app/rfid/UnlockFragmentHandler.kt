/*
 * One callback class serves four roles on the unlock screen, chosen by the mode given at
 * construction. Mode 0 renders an unpaid transaction's cost and details, mode 1 shows an error,
 * and mode 2 forwards a payment response to wsAuthViewModel. Any other mode handles a successful
 * auth: it forwards the response, subscribes to updates for the unpaid transaction and hides the
 * loader. The argument is cast per mode, so the caller must pass the type that mode expects.
 */
package app.rfid

import app.error.ErrorDisplayer
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.domain_data.TransactionUnpaid
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.toTransactionUnpaidUi
import app.dialog.showView
import validation.Validators

class UnlockFragmentHandler(private val fragment: RfidUnlockFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            // LoadPrice handler
            0 -> {
                // A null TransactionUnpaid skips every binding update.
                val result = arg as TransactionUnpaid?
                result?.let {
                    val unpaidUi = it.toTransactionUnpaidUi()

                    // Show and set text
                    fragment.binding.totalValue.apply {
                        showView(this)
                        text = fragment.getString(
                            R.string.total_cost_suffix,
                            Validators.formatCents(unpaidUi.amount)
                        )
                    }

                    // Set values
                    fragment.binding.apply {
                        serialNumber.text = fragment.getString(
                            R.string.serial_number_suffix,
                            unpaidUi.serialNumber
                        )
                        date.text = fragment.getString(
                            R.string.date_suffix,
                            unpaidUi.date
                        )
                        // The extra field displays the transaction's time value.
                        extra.text = fragment.getString(
                            R.string.extra_suffix,
                            unpaidUi.time
                        )
                        duration.text = fragment.getString(
                            R.string.duration_suffix,
                            unpaidUi.duration
                        )
                        kwhLoaded.text = fragment.getString(
                            R.string.kwh_loaded_suffix,
                            unpaidUi.kwhLoaded
                        )
                        rate.text = fragment.getString(
                            R.string.rate_suffix,
                            unpaidUi.rate
                        )
                    }
                }
                // This call sits outside the let, so the loader is hidden even when the result was
                // null.
                fragment.hideLoading()
            }

            // HandleWSAuthError handler
            1 -> {
                ErrorDisplayer.showError(fragment, null)
                fragment.hideLoading()
            }

            // Payment response handler
            2 -> {
                // Mode 2 never hides the loader, and a null response does nothing.
                val result = arg as PaymentWSResponse?
                if (result != null) {
                    fragment.wsAuthViewModel.handleTransactionStatus(result, fragment.isMbWay)
                }
            }

            // HandleWSAuthSuccess handler
            else -> {
                // The non-null cast means a null argument throws before any handling.
                val result = arg as PaymentWSResponse

                // 1. Handle authentication response
                fragment.wsAuthViewModel.handleTransactionStatus(result, fragment.isMbWay)

                // 2. Subscribe to transaction updates if ID exists
                (fragment.viewModel.unpaidTransaction.value as TransactionUnpaid?)?.id?.let { id ->
                    fragment.statusListener?.subscribeTransaction(id)
                }

                // 3. Hide loading
                fragment.hideLoading()
            }
        }
    }
}
