package app.taldetro

import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrArgs
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictDetailData
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import loyalty.qr.cashier.ActionLoyaltyQrFragmentToClubGroupQrFragment
import android.content.Context
import android.view.View
import payment.method.view.PayMethodCardView
import app.ui.binding.CardBankOldPaymentBinding
import com.welnevo.xmartplace.R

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
            0 -> { // collaborator detail call to action
                val e = owner as TaldeTroCollaboratorDetailFragment
                // Members without loyalty are sent to sign-up before any coupon data is read.
                if (e.user.hasLoyalty) {
                    val f = payload as CollabVipDistrictDetailData
                    if (f.isCouponMobile == true) {
                        val s = f.partner.name
                        val d = f.id
                        // Missing coupon texts become empty strings so the QR screen arguments are
                        // never null.
                        val s1 = f.couponTitle ?: ""
                        val s2 = f.couponDescription ?: ""
                        e.findNavController().navigate(ActionCollaboratorDetailToPromoDetailQr(CollaboratorPromoDetailQrArgs(s, d, s1, s2)))
                    } else {
                        e.viewModel.loadPromotionDetail(f.id.toString())
                    }
                } else {
                    e.findNavController().navigate(ActionCollaboratorDetailToBecomeToGow())
                }
                return Unit
            }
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
            2 -> { // PayMethodCardView init
                // The inflated layout is attached to the card view itself, and the binding is
                // returned rather than Unit.
                return CardBankOldPaymentBinding.bind(View.inflate(owner as Context, R.layout.card_bank_old_payment, payload as PayMethodCardView))
            }
            else -> return Unit
        }
    }
}
