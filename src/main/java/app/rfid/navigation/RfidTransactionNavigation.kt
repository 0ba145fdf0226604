/*
 * Navigates from an RFID notification to one of two destinations chosen by kind, each carrying the
 * notification's objectRef as transactionId. Kind 0 also adds a null stationId entry; any other
 * kind goes to the active-again fragment with the transaction id alone.
 */
package app.rfid.navigation

import androidx.navigation.NavController
import app.ui2.BundleUtils
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidNotification
import kotlin.Pair

class RfidTransactionNavigation(private val kind: Int, private val notification: RfidNotification, private val action: RegisterValidationError, private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        // Only exactly 0 takes this branch; every other value, negative ones included, falls to
        // the else branch.
        if (kind == 0) {
            val transactionIdKey = "transactionId"
            val stationIdKey = "stationId"
            // The stationId key is present with a null value, the same shape
            // RfidOperatorNavigation uses for background notifications.
            val pairs = arrayOf(Pair(transactionIdKey, notification.objectRef), Pair(stationIdKey, null))
            val bundleWithPairs = BundleUtils.toBundle(*pairs)
            navController.navigate(2131362445, bundleWithPairs, RegisterValidationError.buildNavOptions(action, navController))
        } else {
            val key = "transactionId"
            val value = notification.objectRef
            val pairs = arrayOf(Pair(key, value))
            val bundleWithPairs = BundleUtils.toBundle(*pairs)
            navController.navigate(R.id.rfidActiveAgainFragment, bundleWithPairs, RegisterValidationError.buildNavOptions(action, navController))
        }
    }
}
