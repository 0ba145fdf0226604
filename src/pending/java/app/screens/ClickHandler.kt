package app.screens

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import app.taldetro.TaldeTroViewModelCallback
import app.dialog.hideView
import app.dialog2.ActionDialogFragment
import app.dialog2.CardFilterOption
import app.dialog2.CookiesDialogFragment
import app.dialog2.DialogActionHandler
import app.dialog2.InvoiceMovementsDialog
import app.dialog2.PaymentDialogFragment
import app.dialog2.ShowOnlyActiveCardsOption
import app.dialog2.ViewClickListener
import app.forms.AutoCompleteController
import app.home.ProfileResultHandler
import app.intro.actions.FragmentEventHandler
import app.nav.mbway.BankCardOption
import app.nav.mbway.OptionItem
import app.nav.mbway.PaymentMethodsAddMethodFragmentArgs
import app.nav.mbway.SibsCardOption
import app.nav.mbway.ToAddSibsCardWebViewFragmentAction
import app.nav.mbway.ToAgregarAction
import app.nav.mbway.ToPaymentMethodsAddBankCardAction
import app.ui.textfield.ReducerEvent
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.loyalty.AddCollaboratorM
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import navigation.ChargeQrAlertAction
import writer.AppPreferences

/**
 * One click listener shared by many screens. kind picks the branch, and target and payload are
 * cast to the types that branch expects, so a mismatched pair throws ClassCastException on click.
 */
class ClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val vh = target as RfidCardViewHolder
                val rfidCardUi = payload as RfidCardUi
                vh.onRfidCardClicked.invoke(rfidCardUi)
            }

            1 -> {
                val listener = target as (AddCollaboratorM) -> Unit
                listener.invoke(payload as AddCollaboratorM)
            }

            // Requests loyalty points only when both the user and the user id are present. The
            // card image is hidden in every case.
            2 -> {
                val outer = target as TaldeTroFragment
                val cardImg = payload as ImageView
                
                val uUser = outer.user
                if (uUser != null) {
                    val uUserId = uUser.id
                    if (uUserId != null) {
                        val model = outer.getViewModel()
                        model.loyaltyPointsUseCase.requestByUserId(
                            uUserId,
                            TaldeTroViewModelCallback(model, 2),
                            TaldeTroViewModelCallback(model, 3)
                        )
                    }
                }
                
                cardImg.hideView()
            }

            3 -> {
                val allianceTarget = target as TaldeTroAlliancesFragment
                val switchPayload = payload as SwitchCompat
                // selectedIndex is used unchecked, so it must be within the alliance list. The
                // loading state is shown only when the selected alliance has an id.
                val allianceList = allianceTarget.alliances
                if (allianceList != null) {
                    val index = allianceTarget.selectedIndex
                    val allianceItem = allianceList[index]
                    val allianceId = allianceItem.id
                    if (allianceId != null) {
                        allianceTarget.showLoading()
                        // The checked state of the switch picks which status string is sent for
                        // the alliance.
                        if (switchPayload.isChecked) {
                            allianceTarget.getViewModel().toggleStatusAlliance(
                                allianceId,
                                "active"
                            )
                        } else {
                            allianceTarget.getViewModel().toggleStatusAlliance(
                                allianceId,
                                "deactive"
                            )
                        }
                    }
                }
            }

            4 -> {
                val handler = target as (DialogActionHandler) -> Unit
                val fragment = payload as CookiesDialogFragment
                val actionHandler = DialogActionHandler(fragment, 0)
                handler.invoke(actionHandler)
            }

            // Runs the wrapped listener with the same view before dismissing the dialog.
            5 -> {
                val listener = target as View.OnClickListener
                val dialog = payload as InvoiceMovementsDialog
                listener.onClick(v)
                dialog.dismiss()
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

            8 -> {
                val textField = target as GowTextField
                val autoCompleteController = payload as AutoCompleteController
                val editText = textField.getTextContainer()
                
                // Nothing happens when the text field has no text container.
                if (editText != null) {
                    autoCompleteController.sendClickAnalytics(ReducerEvent.ON_CLICK_CONTAINER)
                    editText.text?.clear()
                    
                    // Runs the follow-up action 100 ms later, after the clear has been applied.
                    editText.postDelayed(com.google.firebase.installations.b_2(editText, 17), 100L)
                    
                    val clickListener = ViewClickListener(editText, 12)
                    // Replaces the edit text's own click listener each time this branch runs.
                    editText.setOnClickListener(clickListener)
                }
            }

            9 -> {
                val dialog = target as ActionDialogFragment
                val fragment = payload as ProfileFragment
                
                // The dialog is dismissed before logout starts.
                dialog.dismiss()
                val handler = ProfileResultHandler(fragment, 4)
                fragment.welnevoLogout(handler)
            }

            else -> {
                // Any kind outside 0 to 9 is treated as an item listener.
                val listener = target as (InfiniteComponentDataItem) -> Unit
                listener.invoke(payload as InfiniteComponentDataItem)
            }
        }
    }
}
