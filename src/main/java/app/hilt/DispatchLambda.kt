package app.hilt

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import app.dialog.openHome
import app.ui2.SessionManager2
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingHeaderFragment
import formatting.formatDecimal
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment

/**
 * One-argument callback shared by several screens; kind selects the branch and target is cast to
 * the type that branch expects. Kind 13: the splash's dynamic link, whose deep link the main
 * activity opens once home shows (MActivity.handleDeepLinks with no link of its own). Kind 10: the
 * saving header's data, whose accumulated amount (Carrefour and club balances in euros) the header
 * shows; no data clears it. Kind 7: the verified-email screen's sign-out is done, as kind 14. Kind 14: the removed account's sign-out is done, so the session ends and
 * the app goes back to home with the stack cleared.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 10) {
            val data = result as ResponseSavingData?
            (target as SavingHeaderFragment).binding.accumulatedAmount.text =
                data?.let { "${(it.carrefourBalanceEur + it.loyaltyBalanceAmount).formatDecimal()} \u20ac" } ?: ""
        }
        if (kind == 14) {
            val fragment = target as EliminarMotivoFragment
            SessionManager2.getApp().logout()
            (fragment.requireActivity() as MActivity).openHome(14)
        }
        if (kind == 7) {
            // The verified-email screen's log-out: the sign-out is done, so the session ends, home.
            val fragment = target as RegistroOtpEmailFragment
            SessionManager2.getApp().logout()
            (fragment.requireActivity() as MActivity).openHome(7)
        }
        if (kind == 13) {
            val link = (result as PendingDynamicLinkData?)?.link ?: return
            val fragment = target as SplashFragment
            (fragment.activity as? MActivity)?.deepLinkUri = link
        }
    }
}
