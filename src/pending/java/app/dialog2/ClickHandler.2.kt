// The rest of ClickHandler.kt (app.dialog2): its imports and branches 0 and 6 to 10 (5, the route dialog's close, is back in the class), line for line as the first commit has them,
// then its else branch (on androidx.recyclerview.widget.b_2, a form controller nothing in the app creates). Nothing in
// MActivity's core or in src/main/java creates a ClickHandler of these kinds (the core creates kinds 11, 12 and 13; kind 13,
// CountryCodePicker2, stands as the else branch now); they go back into ClickHandler's when() once a caller of their kind comes in.
import android.os.Bundle
import app.dialog.hideView
import app.dialog.openWebViewInfo
import app.ui.binding.PaymentMethodsBinding
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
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
            else -> (target as androidx.recyclerview.widget.b_2).let {
                val click = it.d
                (click as Function1<ReducerEvent, Unit>?)?.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
