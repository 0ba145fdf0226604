/*
 * Navigates to the blocked-card destination when invoked, optionally putting the notification's
 * card UID in the arguments under rfidCardUid. Navigation options come from
 * RegisterValidationError.buildNavOptions, using the stored action and controller.
 */
package app.rfid.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidNotification

class RfidCardBundleNavigation(private val navController: NavController, private val action: RegisterValidationError, private val includeCardUid: Boolean, private val notification: RfidNotification) :
    Function0<Unit> {
    override fun invoke() {
        val bundle = Bundle()
        // When includeCardUid is false, the bundle still goes out, empty rather than null.
        if (includeCardUid) {
            val bundleKey = "rfidCardUid"
            val bundleValue = notification.rfidUid
            bundle.putString(bundleKey, bundleValue)
        }
        navController.navigate(R.id.rfidBlocked, bundle, RegisterValidationError.buildNavOptions(action, navController))
    }
}
