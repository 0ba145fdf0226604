package app.card.options

import app.ui.binding.ElectricChargeQRReaderBinding
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.dialog2.MessageDialog
import app.dialog2.ActionDialogFragment
import app.network.FragmentResultApi
import androidx.core.os.bundleOf
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import app.voucher.VoucherListData
import app.voucher.nav.VoucherListAdapter
import app.chargers.ui.ChargerAdapter
import app.payment.ChargeItem
import app.payment.PaymentMethodAdapter
import com.welnevo.xmartplace.ui.screen.fichapunto.model.NearChargerItem
import app.dialog2.VoucherBottomSheet
import app.refuel.RefuelCallback
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import app.invoice.InvoiceDialogFragment
import app.recharge.InvoiceAction
import app.station.dialog.DialogActionLambda

/**
 * One click listener for several screens; behavior picks what the click does with the two
 * objects it was built with: 2, the plug-in step's cancelled-charge dialog, goes back up to the
 * charge point; 0, the card-updated dialog's accept button, closes the dialog and
 * goes back from the card options screen (parent); 10, a voucher card of the voucher list, hands
 * the voucher's id (parent) to the list adapter's click handler (fragment); 3, the QR reader's serial field error icon
 * (fragment is its binding), clears the error and lets the reader scan again (parent); 29, the error dialog's accept button, closes the dialog (fragment)
 * and runs the screen's listener (parent); 24, a charger row of the charger list, hands
 * that charger (parent) to the list adapter's click callback (fragment); 20, the refuel screen's vouchers row, opens
 * their sheet; 16, the movement detail's invoice button, opens the invoice sheet; 5, a saving category row, hands
 * its item (parent) to the list's listener (fragment).
 */
class ClickDispatcher(val behavior: Int, val fragment: Any?, val parent: Any?) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (behavior) {
            0 -> {
                (fragment as MessageDialog).dismiss()
                (parent as Fragment).findNavController().popBackStack()
            }
            // The plug-in step's cancelled-charge dialog: closed, the screen goes up to the charge point,
            // where the charge can be started again (as the pairing error's restart button does).
            2 -> {
                (fragment as MessageDialog).dismiss()
                (parent as Fragment).findNavController().navigateUp()
            }
            // A places suggestion: the chosen address goes to the adapter's listener.
            1 -> {
                (fragment as PlacesAutoCompleteAdapter).onItemClick.invoke(parent)
            }
            10 -> {
                (fragment as VoucherListAdapter).onVoucherClicked.invoke((parent as VoucherListData).voucher.id)
            }
            3 -> {
                (fragment as ElectricChargeQRReaderBinding).rcInitInput.error = null
                (parent as ElectricChargeQRReaderFragment).scanningState.value = true
            }
            // The billing data screen's completed dialog: the saved profile goes back to the screen
            // that opened it, under the key it listens on ("6454"), and the billing screen closes.
            15 -> {
                (fragment as ActionDialogFragment).dismiss()
                val billing = parent as DatosFacturaFragment
                FragmentResultApi.setResult(bundleOf("result" to "-1", "profile" to billing.perfilPago), billing, "6454")
                billing.findNavController().popBackStack()
            }
            29 -> {
                (fragment as MessageDialog).dismiss()
                (parent as () -> Unit).invoke()
            }
            // A saving category row: the row's item (parent) goes to the list's listener (fragment).
            5 -> {
                (fragment as (Any?) -> Unit).invoke(parent)
            }
            // The refuel screen's vouchers row: the sheet of the fuel vouchers (parent); the one confirmed
            // is the refuel's voucher (RefuelCallback 5), closing it is tracked (6), a row's check too (7).
            20 -> {
                val refuel = fragment as RefuelStationFragment
                VoucherBottomSheet(ArrayList(parent as List<VoucherData>), refuel.selectedVoucher, refuel.requireActivity(), RefuelCallback(refuel, 5),
                    { sheet -> RefuelCallback(refuel, 6)(sheet); sheet.dismiss() }, RefuelCallback(refuel, 7)).show()
            }
            // A row of the payment method picker: the row's method (parent) is the list's selection and
            // goes to its row action (fragment, the adapter).
            9 -> {
                val adapter = fragment as PaymentMethodAdapter
                adapter.mSelectedItem = parent as ChargeItem
                adapter.onItemClick.invoke(parent)
            }
            24 -> {
                (fragment as ChargerAdapter).itemClickListener.invoke(parent as NearChargerItem)
            }
            // The movement detail's invoice button: the sheet that downloads the invoice (parent) or
            // returns the payment (DialogActionLambda 9).
            16 -> {
                val detail = fragment as DetalleMovimientoFragment
                InvoiceDialogFragment(
                    InvoiceAction(0, detail, DetalleMovimientoFragment::class.java, "downloadInvoice", "downloadInvoice()V", 0, 12),
                    DialogActionLambda(9, detail, parent as Invoice)
                ).show(detail.childFragmentManager, "invoice")
            }
        }
    }
}
