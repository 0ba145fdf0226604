// Rest of app.taldetro.TaldeTroActionLambda (src/main/java/app/taldetro/TaldeTroActionLambda.kt): the constructors and kinds
// 3 and 5 to 10, which nothing built creates and which don't compile against the build (kind 2, PayMethodCardView's
// inflation, is back in the class). These lines go back into that class as those classes come in.
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.findNavController
import app.alliance.card.AllianceCardView
import app.dialog2.CookiesDialogFragment
import app.dialog2.DialogActionHandler
import app.home.ActionPromotionClubDetailToBecomeToGow
import app.home.PromotionClubDetailArgs
import app.payment.methods.EventViewModel
import app.ui.binding.VipDistrictCardBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.newhome.PromotionClubWelnevoDetailFragment

    /**
     * Kind 11 reaches the else branch, which marks every in-progress transition complete; the
     * entry argument is not stored.
     */
    constructor(f: Fragment, e: NavBackStackEntry, fm: NavigatorState) {
        this.kind = 11
        this.owner = fm
        this.payload = f
    }

    /**
     * Kind 5 passes the entry to NavigatorState.e; notLast is not stored and does not affect the
     * call.
     */
    constructor(fm: NavigatorState, e: NavBackStackEntry, notLast: Boolean) {
        this.kind = 5
        this.owner = fm
        this.payload = e
    }

            3 -> { // AllianceCardView init
                return VipDistrictCardBinding.bind(View.inflate(owner as Context, R.layout.vip_district_card, payload as AllianceCardView))
            }
            5 -> {
                (owner as NavigatorState).e(payload as NavBackStackEntry)
                return Unit
            }
            6 -> { // cookies preferences saved
                val f = owner as CookiesDialogFragment
                f.trackEvent(
                    EventModel("navigation", "clic enlace", "configuracion de cookies_guardar preferencias"),
                    ScreenModel(
                        "no",
                        "gow/onboarding/configuracion_cookies",
                        "fragment",
                        "onboarding - configuracion cookies",
                        "onboarding",
                        "configuracion cookies"
                    )
                )
                // Items without domain data are dropped, so the saved list can be shorter than the
                // adapter list or empty.
                val termsAdapter = f.cookiesAdapter.items
                val terms: MutableList<CookiesConditionsDomain> = arrayListOf()
                for (item in termsAdapter) {
                    val domainData = item.domain
                    if (domainData != null) {
                        terms.add(domainData)
                    }
                }
                // Preferences are saved before the callback runs, so the callback sees them
                // already stored.
                f.termsViewModel.saveCookiesConditions(terms)
                val handler = DialogActionHandler(f, 1)
                (payload as (Any?) -> Any?).invoke(handler)
                return Unit
            }
            7 -> { // banners dialog closed
                val vm = owner as EventViewModel<*>
                // The flag is cleared before dismissing, so the banner is not shown again even if
                // dismissal is interrupted.
                vm.putBoolean("update_banners", false)
                (payload as AlertDialog).dismiss()
                return Unit
            }
            8 -> { // cobrand banner action
                val frag = owner as PaymentMethodsFragment
                frag.preferences.putBoolean("cobrand_banner", false)
                frag.showLoading()
                val vm = frag.viewModel
                // A null user id throws after the loading view is shown, leaving it visible.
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
                // Reading the lazy args here resolves them on first use; Gow users go back, others
                // go to sign-up.
                if (((payload as NavArgsLazy<*>).value as PromotionClubDetailArgs).isGowUser) {
                    f.findNavController().popBackStack()
                } else {
                    f.findNavController().navigate(ActionPromotionClubDetailToBecomeToGow())
                }
                return Unit
            }
            10 -> {
                val fm = owner as x2.m
                fm.i(payload as NavBackStackEntry, false)
                return Unit
            }
            else -> { // fragment view model cleared
                val fm = owner as NavigatorState
                val entriesToPop = fm.transitionsInProgress.value
                for (entry in entriesToPop) {
                    // Verbose logging depends on the "FragmentManager" tag while the message uses
                    // "FragmentNavigator".
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment ${payload as Fragment} viewmodel being cleared")
                    }
                    fm.markTransitionComplete(entry)
                }
                return Unit
            }
        }
    }
}
