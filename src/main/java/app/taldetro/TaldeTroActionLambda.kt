package app.taldetro

import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import loyalty.qr.cashier.ActionLoyaltyQrFragmentToClubGroupQrFragment

/**
 * One closure type serves many call sites; kind selects the branch in invoke, and owner/payload
 * must hold exactly the types that branch casts to, or invoke throws ClassCastException.
 */
class TaldeTroActionLambda : () -> Any {
    val kind: Int
    val owner: Any?
    val payload: Any?

    constructor(k: Int, o: Any?, p: Any?) {
        this.kind = k
        this.owner = o
        this.payload = p
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            1 -> { // balance movements link
                val downloadRanking = EventModel("navigation", "clic enlace", "saldow disponible_ver movimientos")
                val e = owner as TaldeTroFragment
                // The screen model is read before navigating, so the event is tagged with this
                // screen rather than the destination.
                val screenModel = e.screenModel
                (owner as TaldeTroFragment).setupEventAnalytics(downloadRanking, screenModel)
                e.findNavController().navigate(ActionTaldeTroToLoyaltyMovements(payload as String))
                return Unit
            }
            4 -> { // loyalty QR navigation
                (owner as LoyaltyScreenQrFragment).findNavController().navigate(ActionLoyaltyQrFragmentToClubGroupQrFragment(payload as String))
                return Unit
            }
            else -> return Unit
        }
    }
}
