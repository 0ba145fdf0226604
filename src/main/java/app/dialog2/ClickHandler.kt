/*
 * One click listener class serves many dialogs and views, with kind choosing the branch and the
 * type that target is cast to. Most branches close or dismiss their target. Others open the cookie
 * policy web page with a screen-view event, run a delayed animation, navigate up, report a text
 * field click or post delayed work to a text view. The listener keeps no state of its own, so the
 * pairing of target and kind fixed at construction decides everything.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import app.forms.AutoCompleteController
import app.forms.CountryCodePicker2
import app.ui.textfield.ReducerEvent
import app.ui2.please
import app.dialog.openWebViewInfo
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.welnevo.xmartplace.R

/**
 * Each branch casts target with as, so a target whose type does not match its kind throws
 * ClassCastException on click, not when the listener is built.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val view = target as CookieConsentDialog
                // The policy title and URL travel to the web view screen as one WebData under the
                // "serializable_data" key.
                val bundle = Bundle()
                bundle.putSerializable(
                    "serializable_data",
                    WebData(view.getString(R.string.label_cookies_policy), view.getString(R.string.url_cookies_policy))
                )
                view.trackScreenView(
                    ScreenModel(
                        "no",
                        "gow/onboarding/politica_de_cookies",
                        "activity",
                        "onboarding - politica de cookies",
                        "onboarding",
                        "politica de cookies"
                    )
                )
                // A fragment that is no longer attached has a null context, so the screen view is
                // still tracked but no page opens.
                val context = view.context
                if (context != null) {
                    openWebViewInfo(context, bundle)
                }
            }
            1 -> (target as ConfirmationDialog).dismiss()
            2 -> {
                val view = target as ButtonDialogFragment
                // The dismiss callback is optional; when set it runs before the dialog closes, and
                // when null only dismiss happens.
                val action = view.onDismissed
                action?.invoke()
                view.dismiss()
            }
            3 -> (target as MessageDialogFragment).dismiss()
            4 -> (target as SimpleDialogFragment).dismiss()
            5 -> {
                val view = target as UserRouteDialog

                // Runs action 3 after a 300 ms delay; action 4 is added to endListeners and runs
                // when the delayed action ends.
                val result = please(300L, RouteAnimationLambda(view, 3))
                // The end listener is added after scheduleStart, which is fine for 4 because
                // scheduling waits 300 ms before the action starts.
                result.scheduleStart()
                result.endListeners.add(RouteAnimationLambda(view, 4))
            }
            6 -> (target as InvoiceMovementsDialog).dismiss()
            7 -> (target as PaymentMethodsDialog).dismiss()
            8 -> {
                val view = target as VoucherBottomSheet
                // The sheet passes itself to its listener before dismissing, so the listener sees
                // it still open.
                view.dismissListener.invoke(view)
                view.dismiss()
            }
            9 -> (target as AddSibsCardWebViewFragment).let {
                it.findNavController().navigateUp()
            }
            11 -> (target as AutoCompleteController).let {
                it.sendClickAnalytics.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
            // The runnable goes into the field's message queue and runs 100 ms later, not within
            // this click.
            12 -> (target as AutoCompleteTextView).let {
                it.postDelayed(
                    com.google.firebase.installations.PostedRunnable(it, 17),
                    100L
                )
            }
            else -> (target as CountryCodePicker2).let {
                // A null onCountrySelected makes the click do nothing; this branch also catches
                // every kind without its own branch.
                it.onCountrySelected?.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
        }
    }
}
