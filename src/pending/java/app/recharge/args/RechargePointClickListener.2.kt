// Rest of app.recharge.args.RechargePointClickListener (src/main/java/app/recharge/args/RechargePointClickListener.kt), line
// for line as the first commit has it: the body of its else (any action but 0 to 5: the operator's vouchers in a bottom
// sheet), which needs app.dialog2.VoucherBottomSheet (pending, another version of the voucher sheet) and the screen's
// voucher confirm and roll-back. It goes back into the else when that sheet comes in.
import android.view.View
import util.EventModelFactory
import app.dialog.hideView
import app.card.options.ClickDispatcher
import app.station.ui.DialogDismissListener
import app.dialog2.MessageDialogFragment2
import app.dialog2.VoucherBottomSheet
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import androidx.navigation.fragment.findNavController

                EventModelFactory.create(null, null, null, 15, "recarga").apply {
                    contentType = "clic desplegable"
                    itemId = "metodo de pago_selector cupones"
                }.let {
                    fragment.setupEventAnalytics(it, fragment.buildScreenModel())
                }
                VoucherBottomSheet(
                    fragment.vouchers,
                    fragment.selectedVoucher,
                    fragment.requireActivity(),
                    fragment::confirmVoucherToUseInTransaction,
                    fragment::rollBackCheckVoucher
                ) {
                }.show()
                // This ScreenModel is built and dropped; it is not passed to any analytics call.
                ScreenModel(
                    "si",
                    "gow/recarga_electrica/caracteristicas_de_la_recarga/cupones_diisponibles",
                    "fragment",
                    "recarga electrica - caracteristicas de la recarga - cupones dsiponibles",
                    "recarga electrica",
                    "caracteristicas de la recarga",
                    "cupones disponibles"
                )
