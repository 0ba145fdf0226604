package app.rfid

import android.net.Uri
import androidx.navigation.NavController
import app.rfid.navigation.RegisterValidationError
import app.rfid.navigation.RfidCardBundleNavigation
import app.rfid.navigation.RfidOperatorNavigation
import app.rfid.navigation.RfidTransactionNavigation
import app.zentador.RfidCardStatus
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidNotification

/**
 * Opens the screen an RFID push names, from the link ElectroFirebaseMessagingService builds for it
 * (xmartapp://app/link/rfid?type=&object_ref=&operatorId=&rfidUid=&status=&foreground=): by the
 * card status it carries, a locked card its blocked screen with its uid (its debt can be paid to
 * unlock it), a card locked for fraud the same screen without one, a card active again its
 * active-again screen with the transaction that unlocked it; a push with no card status is an
 * RFID charge, whose confirmation opens with its transaction and operator.
 */
class RfidHandler(private val navController: NavController) {

    /** True when [uri] is an RFID push's link, once its screen is opened. */
    fun handle(uri: Uri): Boolean {
        if (uri.scheme != "xmartapp" || uri.pathSegments != listOf("link", "rfid")) return false
        val notification = RfidNotification(
            uri.getQueryParameter("type").orEmpty(),
            uri.getQueryParameter("object_ref").orEmpty(),
            uri.getQueryParameter("operatorId").orEmpty(),
            uri.getQueryParameter("rfidUid").orEmpty(),
            uri.getBooleanQueryParameter("foreground", false),
            uri.getQueryParameter("status"),
        )
        val action = RegisterValidationError(true)
        when (notification.status?.uppercase()) {
            RfidCardStatus.LOCKED.name -> RfidCardBundleNavigation(navController, action, true, notification)
            RfidCardStatus.LOCKED_PER_FRAUD.name -> RfidCardBundleNavigation(navController, action, false, notification)
            RfidCardStatus.ACTIVATED.name -> RfidTransactionNavigation(1, notification, action, navController)
            else -> RfidOperatorNavigation(R.id.rfidStatusInformationFragment, notification, action, navController)
                .also { app.ui2.SessionManager2.getInstance().rfidChargeUid = notification.rfidUid }
        }()
        return true
    }
}
