/*
 * Handles clicks on the recharge point screen, with the action code choosing the effect. Actions 0
 * and 1 pass a warning container to hideView, 2 logs a back event and navigates up, and 3 handles
 * the favourite icon. Action 4 opens billing data, 5 opens payment methods, and any other value
 * opens the voucher selector. Every branch reads state from the fragment, such as binding,
 * chargePoint, user, billingProfile and vouchers, so that state must be ready before a click
 * arrives.
 */
package app.recharge.args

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

class RechargePointClickListener(private val fragment: RechargePointFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> hideView(fragment.binding.llWarningMbway)
            1 -> hideView(fragment.binding.llOtherCountryDisabledCards)
            2 -> {
                // The analytics event is sent before navigateUp, while this fragment's screen
                // model still applies.
                fragment.setupEventAnalytics(
                    EventModel(
                        "recarga", "clic icono", "punto de recarga electirca_atras"
                    ), fragment.buildScreenModel()
                )
                fragment.findNavController().navigateUp()
            }
            3 -> {
                // The event is built with the "recarga" category, then its content type and the
                // station-specific item id are set before sending.
                val eventModel = EventModelFactory.create(null, null, null, 15, "recarga").apply {
                    contentType = "clic icono"
                    itemId = "favoritos_punto de suministro_" + fragment.chargePoint.stationName
                }
                fragment.setupEventAnalytics(eventModel, fragment.buildScreenModel())
                // isFavorite is nullable, so only an explicit true opens the confirmation dialog
                // tagged "eliminarfavelectrico". Null or false goes to toggleFavorite with true.
                if (fragment.chargePoint.isFavorite == true) {
                    MessageDialogFragment2().apply {
                        setDescription(fragment.getString(R.string.dialog_confirm_delete_favorite_ep))
                        setPrimaryText(fragment.getString(R.string.label_delete))
                        primaryListener = ClickDispatcher(22, this, fragment)
                        setSecondaryText(fragment.getString(R.string.btn_cancel))
                        secondaryListener = DialogDismissListener(this, 9)
                    }.show(fragment.parentFragmentManager, "eliminarfavelectrico")
                } else {
                    // Without a stationID nothing happens. user.id!! throws NullPointerException
                    // when the user has no id.
                    fragment.chargePoint.stationID?.let {
                        fragment.evteRoViewModel.toggleFavorite(
                            it,
                            fragment.user.id!!,
                            true
                        )
                    }
                }
            }
            4 -> {
                // isDiesel is put into the arguments' values after construction, so the
                // destination receives it as false.
                fragment.findNavController().navigate(
                    ActionToDatosFacturaArgs(
                        fragment.billingProfile,
                        fragment.chargePoint.stationName
                    ).apply { values.put("isDiesel", false) }
                )
            }
            5 -> {
                fragment.navigateToPaymentMethods()
            }
            else -> {
                // Reached for action 6 and for any other value not listed above.
                EventModelFactory.create(null, null, null, 15, "recarga").apply {
                    contentType = "clic desplegable"
                    itemId = "metodo de pago_selector cupones"
                }.let {
                    fragment.setupEventAnalytics(it, fragment.buildScreenModel())
                }
                // The trailing empty lambda fills the bottom sheet's last parameter; choosing and
                // rolling back a voucher go to the two fragment methods passed by reference.
                VoucherBottomSheet(
                    fragment.vouchers,
                    fragment.voucherData,
                    fragment.requireActivity(),
                    fragment::confirmVoucherToUseInTransaction,
                    fragment::rollBackCheckVoucher
                ) {
                }.show()
                ScreenModel(
                    "si",
                    "gow/recarga_electrica/caracteristicas_de_la_recarga/cupones_diisponibles",
                    "fragment",
                    "recarga electrica - caracteristicas de la recarga - cupones dsiponibles",
                    "recarga electrica",
                    "caracteristicas de la recarga",
                    "cupones disponibles"
                )
            }
        }
    }
}
