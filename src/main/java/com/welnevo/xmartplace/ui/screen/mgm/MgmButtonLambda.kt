/*
 * Draws one of several full-width primary buttons, or opens a bottom sheet, depending on an
 * integer case fixed at construction. The no-argument composable invoke casts the target to the
 * screen type its case expects, takes the label from that screen's string resources, and wires the
 * click to a dispatcher object built from the screen and a numeric code. The two-argument invoke
 * acts only for case 23: it logs an analytics event, then builds and shows a sheet describing a
 * savings movement's status. Both target and caseIndex are read-only, so an instance always
 * renders the same case.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import app.ui.actions.LambdaDispatcher as FeatureButtonAction
import app.ui2.StyledButton
import loyalty.qr.cashier.DispatchFunction
import app.dialog2.PaymentDialogFragment
import app.dialog2.ContinueDialog
import app.dradanix.nav.ActionRunner
import app.dradanix.nav.ActionRunner as ScreenButtonAction
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import app.theme2.Dimens2
import android.view.View
import android.widget.TextView
import app.dialog.buildStyledText
import app.dialog.hideView
import app.recharge.DialogDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement
import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsFragment
import com.welnevo.xmartplace.R
import ui.listeners.ClickListener

/**
 * A single composable content whose behaviour is chosen by caseIndex. The target must be the
 * type that the case casts it to, or the cast throws ClassCastException. The caller sets it on its
 * compose view with setContent { MgmButtonLambda(target, caseIndex)() }.
 */
class MgmButtonLambda(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int
) {

    /**
     * Each case reads its label through the target's getString, so the target must be attached to
     * a context when this composes. Most cases build a new click lambda on every recomposition;
     * only case 22 keeps one across recompositions.
     */
    @Composable
    operator fun invoke() {
        // Any index without a branch, including 23, which only the two-argument form handles,
        // emits nothing and draws no button.
        when (caseIndex) {
            // ScreenButtonAction and ActionRunner are the same class imported under two names, so
            // cases 1, 2 and 5 differ only in their screen, code, label and padding. The
            // dispatcher is built and called inside the click lambda, so a new one is created on
            // each tap.
            1 -> {
                run {
                    val f = this.target as IxleLiaFragment
                    StyledButton(
                        text = f.getString(R.string.enter_promotional_code__button),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { ScreenButtonAction(f, 10)() },
                        padding = PaddingValues(start = Dimens2.spacingL, end = Dimens2.spacingL, bottom = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }

            2 -> {
                run {
                    val f = this.target as DatosFacturaFragment
                    StyledButton(
                        text = f.getString(R.string.btn_continue),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { ScreenButtonAction(f, 13)() },
                        padding = PaddingValues(vertical = Dimens2.spacingXl),
                        fillWidth = true
                    )
                }
            }

            5 -> {
                run {
                    val f = this.target as EliminarMotivoFragment
                    StyledButton(
                        text = f.getString(R.string.delete_account_reason_continue),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { ActionRunner(f, 26)() },
                        padding = PaddingValues(start = Dimens2.spacingL, end = Dimens2.spacingL, bottom = Dimens2.spacing3xl),
                        fillWidth = true
                    )
                }
            }

            // FeatureButtonAction is LambdaDispatcher under another name; here the dispatcher
            // object itself is passed as onClick through a cast to a function type, rather than
            // being called from a wrapping lambda.
            21 -> {
                run {
                    val f = this.target as TaldeTroCollaboratorDetailFragment
                    StyledButton(
                        text = f.getString(R.string.collaborator_detail_button),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.MEDIUM, false),
                        onClick = FeatureButtonAction(f, 27) as () -> Unit,
                        padding = PaddingValues(Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacingL, Dimens2.spacing4xl),
                        fillWidth = true
                    )
                }
            }

            // Unlike case 21, the dispatcher is wrapped in remember keyed by f, so a new one is
            // built only when a different fragment instance is passed.
            22 -> {
                run {
                    val f = this.target as TaldeTroWiZinkFragment
                    val text = f.getString(R.string.btn_close)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // Remembers the click action, keyed by the fragment
                    val onClick = remember(f) { FeatureButtonAction(f, 28) as () -> Unit }
                    StyledButton(
                        text = text,
                        style = style,
                        onClick = onClick,
                        padding = PaddingValues(Dimens2.spacing2xl, Dimens2.spacingL, Dimens2.spacing2xl, Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            // Cases 25 and 26 both expect a PaymentDialogFragment and differ only in label,
            // dispatch code (4 or 5) and bottom padding.
            25 -> {
                run {
                    val f = this.target as PaymentDialogFragment
                    StyledButton(
                        text = f.getString(R.string.payment_dialog_first_option),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { DispatchFunction(f, 4)() },
                        padding = PaddingValues(top = Dimens2.spacing2xl, bottom = Dimens2.spacingXs),
                        fillWidth = true
                    )
                }
            }

            26 -> {
                run {
                    val f = this.target as PaymentDialogFragment
                    StyledButton(
                        text = f.getString(R.string.label_delete),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        onClick = { DispatchFunction(f, 5)() },
                        padding = PaddingValues(top = Dimens2.spacing2xl, bottom = Dimens2.spacingL),
                        fillWidth = true
                    )
                }
            }

            // The only case that passes an icon resource to StyledButton.
            27 -> {
                run {
                    val f = this.target as ContinueDialog
                    StyledButton(
                        text = f.getString(R.string.session_continue_button),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        iconRes = R.drawable.ic_ui_arrow_right,
                        onClick = { DispatchFunction(f, 6)() },
                        padding = PaddingValues(top = Dimens2.spacing2xl),
                        fillWidth = true
                    )
                }
            }

            else -> {
                // The voucher sheet's button of the first commit waits in MgmButtonLambda.2.kt with
                // the other kinds that nothing in the build creates.
            }
        }
    }

    /** The two-argument form: a club movement's status tapped (kind 23, LoyaltyMovementsFragment.loyaltyCallback). */
    operator fun invoke(p1: Any?, p2: Any?): Any {
        // Any index other than 23 skips the body and falls through to the Unit return, so callers
        // get Unit whatever happens.
        when (caseIndex) {
            23 -> {
                // Both arguments are cast without checks, so a null or wrong-typed argument throws
                // before any event is logged or sheet is built.
                val savingMovementStatus = p1 as SavingMovementStatus
                val movement = p2 as LoyaltyMovement
                // The analytics event is built and sent before the status is checked, so the same
                // event is logged for every status.
                val eventModel = EventModel("navigation", "clic movimiento", "movimientos_saldow pendiente", 8)
                val f = this.target as LoyaltyMovementsFragment
                val screenModel = LoyaltyMovementsFragment.createSavingsScreenModel()
                f.setupEventAnalytics(eventModel, screenModel)
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                val bottomSheetDialog = BottomSheetDialog(f.requireContext())
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_saving_movement)
                val closeView = bottomSheetDialog.findViewById<View>(R.id.headerClose)
                // The close listener is attached only if the layout contains headerClose;
                // findViewById returns null otherwise and the safe call skips it.
                closeView?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 4))
                // The title starts as the refused text and is replaced only in the PENDING branch,
                // so every status other than PENDING shows the refused title.
                var title = f.getString(R.string.loyalty_saving_sheet_refused_title)
                val messageView = bottomSheetDialog.findViewById<TextView>(R.id.tv_body)
                if (messageView != null) {
                    val format = f.getString(R.string.loyalty_saving_sheet_status_body)
                    // The format string comes from resources and receives the movement's name as
                    // its single argument.
                    messageView.text = String.format(format, movement.getName())
                }

                // In the PENDING case the general body filled above is hidden, and the pending
                // body view is filled instead with its own format and the same movement name.
                if (savingMovementStatus == SavingMovementStatus.PENDING) {
                    val hiddenMessageView = bottomSheetDialog.findViewById<TextView>(R.id.tv_body)
                    hiddenMessageView?.hideView()
                    title = f.getString(R.string.loyalty_saving_sheet_title_pending)
                    val pendingMessageView = bottomSheetDialog.findViewById<TextView>(R.id.tv_body_pending)
                    if (pendingMessageView != null) {
                        val format = f.getString(R.string.loyalty_saving_sheet_pending_body)
                        pendingMessageView.text = String.format(format, movement.getName())
                    }
                    // Three styled texts, each built from a text resource and a one-element list
                    // holding its matching resource whose name ends in bold.
                    val travelsText = buildStyledText(f.requireContext(), f.getString(R.string.loyalty_saving_sheet_voucher_text), listOf(f.getString(R.string.loyalty_saving_sheet_voucher_bold)))
                    val shoppingText = buildStyledText(f.requireContext(), f.getString(R.string.loyalty_saving_sheet_pump_text), listOf(f.getString(R.string.loyalty_saving_sheet_pump_bold)))
                    val leisureText = buildStyledText(f.requireContext(), f.getString(R.string.loyalty_saving_sheet_card_text), listOf(f.getString(R.string.loyalty_saving_sheet_card_bold)))

                    // All three header views receive the same about string; only their
                    // descriptions differ. Each view is set only if the layout contains its id.
                    val travelsHeader = bottomSheetDialog.findViewById<TextView>(R.id.tv_use_voucher)
                    if (travelsHeader != null) {
                        travelsHeader.text = f.getString(R.string.loyalty_saving_sheet_about)
                    }
                    val travelsDescription = bottomSheetDialog.findViewById<TextView>(R.id.tv_use_voucher_description)
                    if (travelsDescription != null) {
                        travelsDescription.text = travelsText
                    }

                    val shoppingHeader = bottomSheetDialog.findViewById<TextView>(R.id.tv_step_pump)
                    if (shoppingHeader != null) {
                        shoppingHeader.text = f.getString(R.string.loyalty_saving_sheet_about)
                    }
                    val shoppingDescription = bottomSheetDialog.findViewById<TextView>(R.id.tv_step_pump_description)
                    if (shoppingDescription != null) {
                        shoppingDescription.text = shoppingText
                    }

                    val leisureHeader = bottomSheetDialog.findViewById<TextView>(R.id.tv_save_card)
                    if (leisureHeader != null) {
                        leisureHeader.text = f.getString(R.string.loyalty_saving_sheet_about)
                    }
                    val leisureDescription = bottomSheetDialog.findViewById<TextView>(R.id.tv_save_card_description)
                    if (leisureDescription != null) {
                        leisureDescription.text = leisureText
                    }
                }

                // The title view is filled after the branch, so it shows whichever title the
                // status selected.
                val titleView = bottomSheetDialog.findViewById<TextView>(R.id.tv_dialog_subtitle)
                if (titleView != null) {
                    titleView.text = title
                }
                val tvCancel = bottomSheetDialog.findViewById<TextView>(R.id.tv_view_more)
                if (tvCancel != null) {
                    tvCancel.text = f.getString(R.string.loyalty_saving_sheet_see_more)
                }
                // The same tv_view_more view is looked up again to attach a ClickListener built
                // from the fragment and code 17.
                val cancelView: View? = bottomSheetDialog.findViewById<TextView>(R.id.tv_view_more)
                cancelView?.setOnClickListener(ClickListener(f, 17))

                // The sheet is shown only after every view has been filled.
                bottomSheetDialog.show()
            }
        }
        // The return value carries nothing; it is always Unit.
        return Unit
    }
}
