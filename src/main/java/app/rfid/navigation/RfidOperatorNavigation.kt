/*
 * Builds an arguments bundle from an RFID notification and navigates to the destination id held in
 * kind. The transaction id and the charge operator id come from the notification. The operatorId
 * entry is always the UNKNOWN operator's id, whatever the notification holds.
 */
package app.rfid.navigation

import androidx.navigation.NavController
import app.ui2.BundleUtils
import com.welnevo.xmartplace.api.models.stations.OperatorId
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidNotification
import kotlin.Pair

class RfidOperatorNavigation(private val kind: Int, private val notification: RfidNotification, private val action: RegisterValidationError, private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        val transactionIdKey = "transactionId"
        val transactionIdValue = notification.objectRef
        val chargeOperatorIdKey = "chargeOperatorId"
        val chargeOperatorIdValue = notification.operatorId
        val operatorIdKey = "operatorId"
        val operatorIdValue = OperatorId.UNKNOWN.id
        val bundleWithPairs = BundleUtils.toBundle(Pair(transactionIdKey, transactionIdValue), Pair(chargeOperatorIdKey, chargeOperatorIdValue), Pair(operatorIdKey, operatorIdValue))
        // Background notifications also get an explicit stationId entry holding null, so the key
        // is present but has no value; foreground ones omit the key.
        if (!notification.foreground) {
            val stationIdKey = "stationId"
            bundleWithPairs.putString(stationIdKey, null)
        }
        val navActivityValues = RegisterValidationError.buildNavOptions(action, navController)
        navController.navigate(kind, bundleWithPairs, navActivityValues)
    }
}
