/*
 * Shows the final summary of a refund built from the invoice passed as a navigation argument. init
 * converts the invoice to an invoice summary and copies amounts and payment details into the bound
 * views. It also sets up two Compose buttons, each opening a download dialog for the same PDF
 * link. The two buttons differ only in their label and in the originalInvoice flag handed to
 * DownloadInformation.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.refund

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.pellaria.refund.PellaRiaRefundFinalizedFragmentArgs
import app.pellaria.refund.PellaRiaRefundFinalizedFragmentBase
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.agregarcomentario.AddCommentViewModel
import databinding.CashierPaymentRefundFinalizedBinding
import app.dialog.setCardBrandDrawableStart as setCardDrawable
import app.dialog.toInvoiceSummary

class PellaRiaRefundFinalizedFragment :
    PellaRiaRefundFinalizedFragmentBase<CashierPaymentRefundFinalizedBinding>() {

    val args: PellaRiaRefundFinalizedFragmentArgs by navArgs()

    val commentViewModel: AddCommentViewModel by viewModels()

    var reference : String? = null

    override fun getViewBinding() = CashierPaymentRefundFinalizedBinding.inflate(layoutInflater)

    override fun init() {

        val invoice = args.invoice

        val invoiceSummary = invoice.toInvoiceSummary(requireContext())

        binding.tvRefundValueAmount.text = invoiceSummary.totalPayAmount
        // The same totalPayAmount string fills both the refund value view and the amount view.
        binding.tvAmount.text = invoiceSummary.totalPayAmount
        binding.tvFinalizedText.text = invoiceSummary.returnedSaldow

        binding.composeView3.setContent {
            // Each ComposeView remembers its own flag, so the repeat and print dialogs open and
            // close independently. The flag survives recomposition but resets when the view is
            // rebuilt.
            val openDialog = remember { mutableStateOf(false) }
            if (openDialog.value) {
                DownloadInformation(
                    pdfLink = args.invoice.document.pdf.toString(),
                    originalInvoice = true,
                    closeButtonPressed = {
                        openDialog.value = false
                    }
                )
            }
            ButtonXmart(
                resId = R.string.repet_invoice_uppercase,
                click = {
                    openDialog.value = true
                },
                showProgress = mutableStateOf(false)
            )
        }

        binding.composeView4.setContent {
            val openDialog = remember { mutableStateOf(false) }
            if (openDialog.value) {
                DownloadInformation(
                    pdfLink = args.invoice.document.pdf.toString(),
                    originalInvoice = false,
                    closeButtonPressed = {
                        openDialog.value = false
                    }
                )
            }
            ButtonXmart(
                resId = R.string.print_invoice_uppercase,
                click = {
                    openDialog.value = true

                },
                showProgress = mutableStateOf(false)
            )
        }


        // Nullable summary fields are applied only when present, so a missing label, detail or
        // brand leaves whatever the layout already shows in those views.
        invoiceSummary.let {
            it.paymentMethodLabel?.let { pml ->
                binding.tvPaymentMethodName.text = pml
            }

            it.paymentDetails?.let { details ->
                binding.tvTarjetaPan.text = details
            }


            // Runs after the text is set and adds the card brand drawable at the start of the same
            // tvTarjetaPan view.
            it.brandCard?.let { card ->
                binding.tvTarjetaPan.setCardDrawable(card)

            }

        }

    }
}
