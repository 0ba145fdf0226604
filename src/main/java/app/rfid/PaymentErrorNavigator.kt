/*
 * Turns a numeric payment status into an information-error screen by mapping the code to a
 * TransactionStatus, then through PaymentErrorModeMapping to an error mode, with PaymentUnknown as
 * the fallback.
 */
package app.rfid

import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import app.dialog.navigateToInformationError
import androidx.navigation.NavController

object PaymentErrorNavigator {

    fun navigateToPaymentError(navController: NavController, statusCode: Int) {
        val status = PaymentWSResponse.Data.TransactionStatus.fromValue(statusCode)
        // A code that fromValue cannot map returns null, and then no navigation happens.
        if (status != null) {
            val mode = PaymentErrorModeMapping.paymentErrorModeMap[status] as InformationErrorFragment.Modes?
            navController.navigateToInformationError(
                mode ?: InformationErrorFragment.Modes.PaymentUnknown,
                null
            )
        }
    }
}
