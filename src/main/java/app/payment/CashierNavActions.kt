package app.payment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

// Where the cashier payment (PellaRiaMainFragment) goes while its transaction waits on the user's
// identification (PellaRiaEventCollector): in no file, written from that caller.

/** A card's 3-D Secure page, at the payment's redirect url. */
class RedirectNavAction(val url: String) : NavDirections {
    override val actionId: Int get() = R.id.action_pellaRia_to_webAutoriceCardFragment
    override val arguments: Bundle get() = bundleOf("url" to url, "isBase64" to false)
}

/** The SIBS authorisation page, from the transaction's html. */
class LoyaltyNavAction(val html: String) : NavDirections {
    override val actionId: Int get() = R.id.action_pellaRia_to_loadSibsAuthWebViewFragment
    override val arguments: Bundle get() = bundleOf("html" to html)
}

/** The MB WAY wait, with its message. */
class WalletNavAction(val message: String) : NavDirections {
    override val actionId: Int get() = R.id.action_pellaRia_to_waitingMbwayDialog
    override val arguments: Bundle get() = bundleOf("message" to message)
}
