/*
 * Factory functions that wrap each charge point action's arguments in its args object; the private
 * constructor leaves the companion as the only entry point.
 */
package rechargepoint

import app.recharge.args.ActionFichaPuntoToPlugInFragment
import app.recharge.args.ActionToLoadSibsAuthWebViewArgs
import app.recharge.args.ActionToPairingArgs
import app.recharge.args.ActionToPaymentMethodsArgs

/** The charge point screen's actions: the card authorisation web view, the charging screens, payment methods. */
class RechargePointFragmentDirections private constructor() {
    companion object {
        fun actionFichaPuntoFragmentToLoadSibsAuthWebViewFragment(html: String): ActionToLoadSibsAuthWebViewArgs =
            ActionToLoadSibsAuthWebViewArgs(html)

        /**
         * Unlike the Ionity action below, this one accepts a null stationId.
         */
        fun actionFichaPuntoFragmentToChargingFragment(operatorId: String, stationId: String?): ActionFichaPuntoToPlugInFragment =
            ActionFichaPuntoToPlugInFragment(operatorId, stationId)

        fun actionFichaPuntoFragmentToIonityChargingFragment(transactionId: String, stationId: String): ActionToPairingArgs =
            ActionToPairingArgs(transactionId, stationId)

        /**
         * The payment methods action carries no arguments, so each call returns a fresh empty args
         * object.
         */
        fun actionFichaPuntoFragmentToPaymentMethodsFragment(): ActionToPaymentMethodsArgs = ActionToPaymentMethodsArgs()
    }
}
