/*
 * Packs several unrelated UI callbacks into one zero-argument function. The integer kind picks the
 * branch, owner is the object acted on, and payload carries the extra value; each branch casts
 * them to the types it needs. Navigation and preference kinds return Unit, while kinds 2 and 3
 * inflate a layout into a card view and return its binding. A mismatched owner or payload type
 * makes invoke throw ClassCastException, and a kind without a branch does nothing and returns
 * Unit.
 */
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
import android.app.AlertDialog
import androidx.navigation.NavArgsLazy
import app.alliance.card.AllianceCardView
import app.home.ActionPromotionClubDetailToBecomeToGow
import app.home.PromotionClubDetailArgs
import app.ui.binding.VipDistrictCardBinding
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.newhome.PromotionClubWelnevoDetailFragment
import writer.AppPreferences

class TaldeTroActionLambda : () -> Any {
    /**
     * Fixed at construction; selects the branch taken on every invoke.
     */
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
                // Only users with loyalty reach the coupon or promotion flow; others navigate to
                // the BecomeToGow destination instead.
                if (e.user.hasLoyalty) {
                    val f = payload as CollabVipDistrictDetailData
                    // Comparing with true treats a null isCouponMobile like false, so the
                    // promotion detail is loaded through the view model instead of opening the QR
                    // screen; a null coupon title or description becomes an empty string in the QR
                    // arguments.
                    if (f.isCouponMobile == true) {
                        val s = f.partner.name
                        val d = f.id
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
                val screenModel = e.screenModel
                (owner as TaldeTroFragment).setupEventAnalytics(downloadRanking, screenModel)
                // The payload is the balance text set by TaldeTroUpdateHandler kind 1: the
                // formatted amount followed by €, or only € when the user has no loyalty.
                e.findNavController().navigate(ActionTaldeTroToLoyaltyMovements(payload as String))
                return Unit
            }
            4 -> { // loyalty QR navigation
                (owner as LoyaltyScreenQrFragment).findNavController().navigate(ActionLoyaltyQrFragmentToClubGroupQrFragment(payload as String))
                return Unit
            }
            2 -> { // PayMethodCardView init
                // Inflating with the card view as root attaches the layout to it, and the binding
                // is returned to the caller instead of Unit.
                return CardBankOldPaymentBinding.bind(View.inflate(owner as Context, R.layout.card_bank_old_payment, payload as PayMethodCardView))
            }
            3 -> { // AllianceCardView init
                return VipDistrictCardBinding.bind(View.inflate(owner as Context, R.layout.vip_district_card, payload as AllianceCardView))
            }
            7 -> { // banners dialog closed
                val vm = owner as AppPreferences
                // Setting update_banners to false records that the banners dialog was handled; the
                // dialog passed as payload is then dismissed.
                vm.putBoolean("update_banners", false)
                (payload as AlertDialog).dismiss()
                return Unit
            }
            8 -> { // cobrand banner action
                val frag = owner as PaymentMethodsFragment
                frag.preferences.putBoolean("cobrand_banner", false)
                // Loading is shown before the request; a null user id throws RuntimeException
                // after the cobrand flag is already cleared and loading already shown.
                frag.showLoading()
                val vm = frag.viewModel
                val iduser = frag.user.id ?: throw RuntimeException("Fault user")
                vm.updateUserPayments(iduser, (payload as PayMethod).token)
                return Unit
            }
            9 -> { // promotion detail call to action
                val event = EventModel("navigation")
                event.action = "clic boton"
                event.label = "con el club brightfuel gow acumula saldow por casi todow_entendido"
                val f = owner as PromotionClubWelnevoDetailFragment
                f.setupEventAnalytics(event, PromotionClubWelnevoDetailFragment.getScreenModel())
                // The navigation args are read lazily here; users with loyalty just pop back,
                // others go to the BecomeToGow destination.
                if (((payload as NavArgsLazy<*>).value as PromotionClubDetailArgs).hasLoyalty) {
                    f.findNavController().popBackStack()
                } else {
                    f.findNavController().navigate(ActionPromotionClubDetailToBecomeToGow())
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
