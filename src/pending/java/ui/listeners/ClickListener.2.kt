// The rest of ClickListener.kt (ui.listeners): its imports and branches 0, 11, 14, 18 and 21 to 23, line for line as the
// first commit has them (1 to 10, 12, 13, 16, 17, 19, 20, 24 and 25 are back in the class, with support.findNavController
// read as navigation's Fragment.findNavController and screens.startWithBundle as startWebViewInfoActivity). Nothing
// built creates these kinds, and they call members the built classes don't hold: 0 BaseDialogFragment.passwordView and
// refresh, 11 WelcomeRfidFragment (in no file) and shortcuts.UiShortcuts, 14 GowTextField's private clickListener,
// 18 formatting.CoordinateFormatter and ChargeFilterFragment.createScreenModel, 21 LoyaltyScreenQrFragment.createScreenModel
// and onCloseQr, 22 and 23 the QR screens' viewModel._viewState and a QrErrorState object.
import android.text.method.PasswordTransformationMethod
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.WelcomeRfidFragment
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
import formatting.CoordinateFormatter
import loyalty.qr.cashier.QrCodeFragment
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrPaymentFragment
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

            11 -> {
                ins as WelcomeRfidFragment
                // Navigates by the given action id; the string is passed along as the action's
                // name.
                UiShortcuts.navigateToAction(2131362191, "actionWelcomeRfidFragmentToProfileFragment()", ins.findNavController())
            }

            14 -> {
                ins as GowTextField
                // Forwards the click to the field's own listener, if any, then moves focus to its
                // text view.
                ins.clickListener?.onClick(v)
                ins.mTextView?.requestFocus()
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
