// Rest of app.taldetro.TaldeTroActionLambda (src/main/java/app/taldetro/TaldeTroActionLambda.kt): the constructors and kinds
// 5, 6, 10 and 11, which nothing built creates (kinds 2, 3, 7, 8 and 9 are back in the class).
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.findNavController
import app.dialog2.CookiesDialogFragment
import app.dialog2.DialogActionHandler
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain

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
