// The rest of ClickListener.kt (ui.listeners): its imports and branches 0 and 21, line for line as the first commit
// has them (the others are back in the class, with support.findNavController read as navigation's
// Fragment.findNavController, screens.startWithBundle as startWebViewInfoActivity, shortcuts.UiShortcuts.navigateToAction
// as app.navigation.NavigationActions.navigate, formatting.CoordinateFormatter.format as String.format and the QR
// screens' viewModel._viewState as QrViewModel.setQrState). Nothing built creates these kinds, and they are another
// version of the built screens: 0 reads BaseDialogFragment.passwordView and refresh, which the first commit's
// BaseDialogFragment doesn't hold (no password field), 21 LoyaltyScreenQrFragment.createScreenModel and onCloseQr, where
// the built screen's own goBack() sends the same close event and pops the screen.
import android.text.method.PasswordTransformationMethod
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.intro.OnBoardingFragment
import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment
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

