// The rest of ClickHandler.kt (app.dialog2): its imports and branches 8 and 10 (0, the cookie policy's link, 5, the route dialog's
// close, and 6, 7, 9, the dialogs' and the card web view's closes, are back in the class), line for line as the first commit has them, then its
// else branch (on androidx.recyclerview.widget.b_2, a form controller nothing in the app creates; the class's else is
// CountryCodePicker2, kind 13). They don't compile against the built classes: 8 VoucherBottomSheet.onDismissRequested (the built sheet holds a private dismissListener), 10 app.ui.binding.PaymentMethodsBinding
// (in no file); they go back into ClickHandler's when() when those come in.
import app.dialog.hideView
import app.ui.binding.PaymentMethodsBinding
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
            8 -> {
                val view = target as VoucherBottomSheet
                // The callback runs before dismiss, while the sheet is still attached.
                view.onDismissRequested.invoke(Unit)
                view.dismiss()
            }
            10 -> (target as PaymentMethodsFragment).let {
                val ll = (it.binding as PaymentMethodsBinding).llWarningMbway
                ll.hideView()
            }
            else -> (target as androidx.recyclerview.widget.b_2).let {
                val click = it.d
                (click as Function1<ReducerEvent, Unit>?)?.invoke(ReducerEvent.ON_CLICK_TEXT_FIELD)
            }
