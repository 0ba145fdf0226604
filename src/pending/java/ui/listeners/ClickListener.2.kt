// The rest of ClickListener.kt (ui.listeners): its imports and branches 0 to 25, line for line as the first commit has them.
// MActivity's core creates this listener with kind 27 (PaymentDialogFragment's close button) and kind 17 (in a MgmButtonLambda
// branch, on LoyaltyMovementsFragment, which is not in the build yet); the screens these branches cast to are not in the build
// yet; they go back into onClick's when() once a caller of their kind comes in.
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import app.ui.base.AnalyticsHelper
import app.ui.base.BaseActivity
import app.alliance.card.AllianceCardView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrFragment
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidBlockedFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidFulfilledRequestFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidHelpFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestDoneFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidStatusInformationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichashared.LoadSibsAuthWebViewFragment
import com.welnevo.xmartplace.ui.screen.gestioncookies.GestionCookiesFragment
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.ClubGroupScreenQrFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import app.dialog2.CookiesDialogFragment
import app.dialog2.FloatingInfoDialogFragment
import formatting.CoordinateFormatter
import loyalty.qr.cashier.QrCodeFragment
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrPaymentFragment
import app.rfid.ActionRfidStatusInformationToDisableCard
import screens.startWithBundle
import shortcuts.UiShortcuts
import support.findNavController

            0 -> {
                ins as BaseDialogFragment
                // Without a password view there is nothing to toggle, so the click is ignored.
                val textView = ins.passwordView ?: return
                // The cursor is saved first because changing the transformation method resets the
                // selection.
                val cursorPos = textView.selectionEnd
                ins.passwordView?.let { input ->
                    val actualTransformation = if (input.transformationMethod is PasswordTransformationMethod)
                        // A null transformation shows the text as typed; otherwise the password
                        // mask is applied again.
                        null
                    else PasswordTransformationMethod.getInstance()

                    input.transformationMethod = actualTransformation
                }

                // selectionEnd is negative when there is no selection, so the cursor is restored
                // only if it was valid.
                if (cursorPos >= 0) {
                    ins.passwordView?.let { it.setSelection( cursorPos ) }
                }
                ins.refresh()
            }
            1 -> {
                ins as LoadSibsAuthWebViewFragment
                ins.findNavController().navigateUp()
            }
            2 -> {
                ins as CollaboratorPromoDetailQrFragment
                ins.findNavController().navigateUp()
            }
            3 -> {
                ins as RfidBlockedFragment
                ins.findNavController().navigateUp()
            }
            4 -> {
                ins as RfidDisableCardFragment
                ins.findNavController().navigateUp()
            }
            5 -> {
                ins as RfidFulfilledRequestFragment
                ins.findNavController().navigateUp()
            }
            6 -> {
                ins as RfidHelpFragment
                ins.findNavController().navigateUp()
            }
            7 -> {
                ins as RfidRequestCardRecipientFragment
                ins.showExitDialog()
            }
            8 -> {
                ins as RfidRequestDoneFragment
                ins.findNavController().navigateUp()
            }
            9 -> {
                ins as RfidStatusInformationFragment
                val action = ActionRfidStatusInformationToDisableCard()
                ins.findNavController().navigate(action)
            }
            10 -> {
                ins as RfidUnlockFragment
                ins.findNavController().navigateUp()
            }
            11 -> {
                ins as WelcomeRfidFragment
                // Navigates by the given action id; the string is passed along as the action's
                // name.
                UiShortcuts.navigateToAction(2131362191, "actionWelcomeRfidFragmentToProfileFragment()", ins.findNavController())
            }
            12 -> {
                ins as BaseActivity<*>
                ins.finishAndRemoveTask()
            }
            13 -> {
                ins as GestionCookiesFragment
                // Opens the cookies policy page with its title and URL passed under the
                // "serializable_data" key.
                val data = WebData(ins.getString(R.string.settings_cookies_policy), ins.getString(R.string.settings_cookies_policy_url))
                val bundle = Bundle()
                bundle.putSerializable("serializable_data", data)
                (ins.requireActivity() as MActivity).startWithBundle(bundle)
            }
            14 -> {
                ins as GowTextField
                // Forwards the click to the field's own listener, if any, then moves focus to its
                // text view.
                ins.clickListener?.onClick(v)
                ins.mTextView?.requestFocus()
            }
            16 -> {
                ins as TaldeTroCollaboratorDetailFragment
                ins.findNavController().popBackStack()
            }
            17 -> {
                ins as LoyaltyMovementsFragment
                // The title is empty; only the points information text is shown.
                val data = WebData("", ins.requireContext().getString(R.string.information_texts_gow_points))
                val bundle = Bundle().apply {
                    putSerializable("serializable_data", data)
                }
                ins.requireActivity().startWithBundle(bundle)
            }
            18 -> {
                ins as ChargeFilterFragment
                AnalyticsHelper.setupEventAnalytics(ins,
                    EventModel(
                        "navigation",
                        "clic enlace",
                        CoordinateFormatter.format(ins.getString(R.string.coordinate_car_charge_discounts_filters), "atras")),
                    ins.createScreenModel())
            }
            19 -> {
                ins as AllianceCardView
                ins.listener.invoke()
            }
            20 -> {
                ins as ClubGroupScreenQrFragment
                ins.findNavController().navigateUp()
            }
            21 -> {
                ins as LoyaltyScreenQrFragment
                val eventModel = EventModel(
                    "navigation",
                    "clic boton",
                    "qr identificativo club_cerrar"
                )
                // The analytics event is sent before the QR is closed and the screen is left.
                AnalyticsHelper.setupEventAnalytics(ins, eventModel, ins.createScreenModel())
                ins.onCloseQr()
                ins.findNavController().navigateUp()
            }
            22 -> {
                ins as QrCodeFragment
                // Writing the error state straight into the view model's state turns the screen to
                // the error view.
                ins.viewModel._viewState.value = QrErrorState
            }
            23 -> {
                ins as QrPaymentFragment
                ins.viewModel._viewState.value = QrErrorState
            }
            24 -> {
                ins as CookiesDialogFragment
                val data = WebData(ins.getString(R.string.settings_cookies_policy), ins.getString(R.string.settings_cookies_policy_url))
                val bundle = Bundle()
                bundle.putSerializable("serializable_data", data)
                // Does nothing if the dialog is no longer attached to a context.
                ins.getContext()?.let { it.startWithBundle(bundle) }
            }
            25 -> {
                ins as FloatingInfoDialogFragment
                // Types 25 and 26 dismiss; types 27, 28 and any other value cancel the dialog
                // instead.
                ins.dismiss()
            }
