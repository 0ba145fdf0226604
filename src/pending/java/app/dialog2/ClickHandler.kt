package app.dialog2

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import app.dialog.hideView
import app.dialog.openWebViewInfo
import app.forms.AutoCompleteController
import app.forms.CountryCodePicker2
import app.ui.binding.PaymentMethodsBinding
import app.ui.textfield.ReducerEvent
import app.ui2.DelayedActionFactory
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData

/**
 * One click listener shared by many screens; kind picks the branch and the type that target is
 * cast to, so a mismatched pair fails with ClassCastException on click.
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val view = target as CookieConsentDialog
                val bundle = Bundle()
                bundle.putSerializable(
                    "serializable_data",
                    WebData(view.getString(2132018371), view.getString(2132020087))
                )
                // The cookie policy screen view is tracked even when no context is available to
                // open the page.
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
                val context = view.context
                // The fragment's context is null once it is detached, so the page is not opened in
                // that case.
                if (context != null) {
                    openWebViewInfo(context, bundle)
                }
            }
            1 -> (target as ConfirmationDialog).dismiss()
            2 -> {
                val view = target as ButtonDialogFragment
                // onDismissed is optional; the dialog is dismissed whether or not it is set.
                val action = view.onDismissed
                action?.invoke()
                view.dismiss()
            }
            3 -> (target as MessageDialogFragment).dismiss()
            4 -> (target as SimpleDialogFragment).dismiss()
            5 -> {
                val view = target as UserRouteDialog

                // Runs action 3 after a 300 ms delay; action 4 is added to endActions and runs
                // when the delayed action ends.
                val result = DelayedActionFactory.create(300L, RouteAnimationLambda(view, 3))
                result.start()
                result.endActions.add(RouteAnimationLambda(view, 4))
            }
            6 -> (target as InvoiceMovementsDialog).dismiss()
            7 -> (target as PaymentMethodsDialog).dismiss()
            8 -> {
                val view = target as VoucherBottomSheet
                // The callback runs before dismiss, while the sheet is still attached.
                view.onDismissRequested.invoke(Unit)
                view.dismiss()
            }
            9 -> (target as AddSibsCardWebViewFragment).let {
                it.findNavController().navigateUp()
            }
            10 -> (target as PaymentMethodsFragment).let {
                val ll = (it.binding as PaymentMethodsBinding).llWarningMbway
                ll.hideView()
            }
            11 -> (target as AutoCompleteController).let {
                it.sendClickAnalytics.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
            12 -> (target as AutoCompleteTextView).let {
                // The text view's action runs 100 ms later, not during the click itself.
                it.postDelayed(
                    com.google.firebase.installations.b_2(it, 17),
                    100L
                )
            }
            13 -> (target as CountryCodePicker2).let {
                it.onCountrySelected?.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
            else -> (target as androidx.recyclerview.widget.b_2).let {
                val click = it.d
                (click as Function1<ReducerEvent, Unit>?)?.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
        }
    }
}
