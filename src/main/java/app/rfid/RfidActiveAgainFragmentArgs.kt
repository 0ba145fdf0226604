package app.rfid

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of RfidActiveAgainFragment: the transaction that ActionRfidUnlockToActiveAgain passes. */
class RfidActiveAgainFragmentArgs(val transactionId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RfidActiveAgainFragmentArgs(bundle.getString("transactionId"))
    }
}
