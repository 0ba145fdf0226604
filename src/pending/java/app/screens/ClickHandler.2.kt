// The rest of ClickHandler.kt (app.screens): its imports and branches 4, 6 and 7 (3, the alliances screen's switch, and 5, the
// invoice movements dialog's wrapped listener, are back in the class), line for line as the first commit has them. Nothing
// in the build creates these kinds, and they don't compile against it: 4 hands the cookie dialog's actions to
// app.dialog2.DialogActionHandler (pending, (a)); 6 is another version of PaymentMethodsAddMethodFragment's option pick
// (it reads optionsProvider as a Lazy Boolean and navArgs as a Lazy, where the built screen holds a lazy option list and a
// navArgs delegate, and navigates through NavController.o, R8's name for navigate; the built screen picks its options and
// navigates to addMBWayMethodFragment itself); 7 is the card
// filter sheet over androidx.lifecycle.M_2 (no library class) and PaymentDialogFragment mode 0 (its lines wait in its .2
// piece); they go back into ClickHandler's when() when those come in.
import android.widget.ImageView
import app.taldetro.TaldeTroViewModelCallback
import app.dialog.hideView
import app.dialog2.CardFilterOption
import app.dialog2.CookiesDialogFragment
import app.dialog2.DialogActionHandler
import app.dialog2.PaymentDialogFragment
import app.dialog2.ShowOnlyActiveCardsOption
import app.intro.actions.FragmentEventHandler
import app.nav.mbway.BankCardOption
import app.nav.mbway.OptionItem
import app.nav.mbway.PaymentMethodsAddMethodFragmentArgs
import app.nav.mbway.SibsCardOption
import app.nav.mbway.ToAddSibsCardWebViewFragmentAction
import app.nav.mbway.ToAgregarAction
import app.nav.mbway.ToPaymentMethodsAddBankCardAction
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import navigation.ChargeQrAlertAction
import writer.AppPreferences

            4 -> {
                val handler = target as (DialogActionHandler) -> Unit
                val fragment = payload as CookiesDialogFragment
                val actionHandler = DialogActionHandler(fragment, 0)
                handler.invoke(actionHandler)
            }

            6 -> {
                val fragment = target as PaymentMethodsAddMethodFragment
                val option = payload as OptionItem
                
                // Marks that a payment method was added only if the fragment already had some.
                if (fragment.hasPaymentMethods) {
                    fragment.paymentMethodAdded = true
                }
                
                if (option == SibsCardOption) {
                    // optionsProvider must hold a non-null Boolean here, or the cast throws.
                    val optionsProviderVal = fragment.optionsProvider.value as Boolean
                    if (optionsProviderVal) {
                        val navCtrlBank = findNavController(fragment)
                        val bankAction = ToPaymentMethodsAddBankCardAction()
                        val navArgsVal = fragment.navArgs.value as PaymentMethodsAddMethodFragmentArgs
                        val noCards = navArgsVal.getNoCards()
                        // The noCards value from the fragment arguments is passed on to the bank
                        // card screen.
                        bankAction.getArguments().put("noCards", java.lang.Boolean.valueOf(noCards))
                        navCtrlBank.o(bankAction)
                    } else {
                        // Without the provider flag, the country code picks the route: exactly
                        // "PT" goes to the web view, anything else goes to the linking screen.
                        if (AppPreferences.getCountryCode() == "PT") {
                            val navCtrlWeb = findNavController(fragment)
                            navCtrlWeb.o(ToAddSibsCardWebViewFragmentAction())
                        } else {
                            val navCtrlAgre = findNavController(fragment)
                            val agregarAction = ToAgregarAction()
                            agregarAction.getArguments().put("showVinculatedScreen", java.lang.Boolean.TRUE)
                            navCtrlAgre.o(agregarAction)
                        }
                    }
                } else {
                    if (option == BankCardOption) {
                        val navCtrlQr = findNavController(fragment)
                        navCtrlQr.o(ChargeQrAlertAction(2131362091))
                    }
                }
            }

            7 -> {
                val optionTarget = target as androidx.lifecycle.M_2<*>
                val fragment = payload as PaymentMethodsFragment
                
                // When no filter option is set, the dialog falls back to showing only active
                // cards.
                val optionVal = optionTarget.d() as CardFilterOption?
                val filterOption = optionVal ?: ShowOnlyActiveCardsOption
                
                val paymentDialog = PaymentDialogFragment(filterOption)
                val cb = FragmentEventHandler(optionTarget, 8)
                paymentDialog.binding = cb
                paymentDialog.show(fragment.parentFragmentManager, null)
            }
