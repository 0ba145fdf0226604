/*
 * Runs a click action on the recharge point screen chosen by the kind fixed at construction. Kind
 * 0 records a QR-scan link click and navigates to the QR alert. Kind 1 records a pay click and may
 * start a charge. Kind 2 records a cancel click only. Any other kind opens payment methods without
 * recording an event.
 */
package app.recharge.args

import androidx.navigation.ActionOnlyNavDirections
import util.EventModelFactory
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment

class RechargeClickHandler(private val fragment: RechargePointFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val analyticsModel = EventModelFactory.create(group = "recarga")
                analyticsModel.contentType = "clic enlace"
                analyticsModel.itemId = "cargador elegido_escanear codigo qr"
                fragment.setupEventAnalytics(analyticsModel, fragment.buildScreenModel())
                val action = ActionOnlyNavDirections(R.id.action_fichaPuntoFragment_to_chargeQRAlertFragment)
                fragment.navigateTo(action)
            }
            1 -> {
                val analyticsModel = EventModelFactory.create(group = "recarga")
                analyticsModel.contentType = "clic boton"
                analyticsModel.itemId = "verificaremos que tengas saldo_pagar"
                // Kinds 1 and 2 attach their events to the balance-check screen model, not the
                // main screen model used by kind 0.
                fragment.setupEventAnalytics(analyticsModel, fragment.buildBalanceCheckScreenModel())

                // When buildStartRemoteRequest returns null, only the analytics event has
                // happened: no loading indicator is shown and no charge starts.
                fragment.buildStartRemoteRequest()?.let {
                    fragment.showLoading()
                    fragment.rechargePointViewModel.startCharge(it)
                }
            }
            2 -> {
                val analyticsModel = EventModelFactory.create(group = "navigation")
                analyticsModel.contentType = "clic boton"
                analyticsModel.itemId = "verificaremos que tengas saldo_cancelar"
                fragment.setupEventAnalytics(analyticsModel, fragment.buildBalanceCheckScreenModel())
            }
            else -> {
                fragment.navigateToPaymentMethods()
            }
        }
    }
}
