// The rest of ClickHandler.kt (app.dialog2): its imports and branch 10 (0, the cookie policy's link, 5, the route dialog's
// close, and 6, 7, 8, 9, the dialogs' and the card web view's closes, are back in the class; 8's onDismissRequested.invoke(Unit) read
// as the sheet's dismissListener, which takes the sheet), line for line as the first commit has them, then its
// else branch (on androidx.recyclerview.widget.DropdownController, a form controller nothing in the app creates; the class's else is
// CountryCodePicker2, kind 13). They don't compile against the built classes: 10 casts the built PaymentMethodsFragment's binding to app.ui.binding.PaymentMethodsBinding
// (in no file; the built screen's layout has no llWarningMbway); they go back into ClickHandler's when() when those come in.
import app.dialog.hideView
import app.ui.binding.PaymentMethodsBinding
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
            10 -> (target as PaymentMethodsFragment).let {
                val ll = (it.binding as PaymentMethodsBinding).llWarningMbway
                ll.hideView()
            }
            else -> (target as androidx.recyclerview.widget.DropdownController).let {
                val click = it.sendClickAnalytics
                (click as Function1<ReducerEvent, Unit>?)?.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
