/*
 * Builds UI for many unrelated screens from one class, choosing the branch by caseIndex and
 * casting owner to the screen type that branch expects. The two-argument invoke takes a status and
 * a movement and shows a bottom sheet. The composable invoke emits either one styled primary
 * button or a floating menu. Each branch reads its strings through the host, builds its click
 * action from the host and a case number, and passes both to a shared button or menu composable.
 * Every branch casts owner without a check, so owner and caseIndex must be paired correctly at
 * construction; a mismatch throws ClassCastException.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import app.animation2.WelnevoButtonItem as FloatingButtonItem
import app.login.MActivityActionLambda
import app.login.MActivityObserver
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.remember
import app.dradanix.nav.ActionRunner
import app.tasks.ActionDispatcher
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment
import com.welnevo.xmartplace.ui.screen.dradanix.DradaNixFragment
import com.welnevo.xmartplace.ui.screen.collaborator.IberiaFragment
import com.welnevo.xmartplace.ui.screen.informacion.ActivityResultAction
import com.welnevo.xmartplace.ui.screen.informacion.InformationActivity
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.pairing.PairingFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.StoppedRechargeFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.errorgetterms.GetTermsErrorFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.TermsLegalsNewFragment
import com.welnevo.xmartplace.ui.screen.registrogow.CongratulationsGowFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment
import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment
import com.welnevo.xmartplace.ui.screen.voucher.VoucherQrFragment
import com.welnevo.xmartplace.ui.screen.webservice3ds.PaymentErrorFragment
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoSubsActivity
import app.ui2.FloatingMenuList
import app.hilt.UiActionLambda
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import androidx.compose.foundation.layout.PaddingValues
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.recharge.ChargeStopAction
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import android.view.View
import android.widget.TextView
import app.dialog.buildStyledText
import app.dialog.hideView
import app.pairing.handlers.PairingClickListener
import app.recharge.DialogDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement
import com.welnevo.xmartplace.api.models.movement_transaction.SavingMovementStatus
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsFragment
import com.welnevo.xmartplace.R

// Shared two-argument lambda; caseIndex selects which screen content or callback runs.
class ScreenContentLambda(@JvmField val owner: Any, @JvmField val caseIndex: Int) : Lambda<Any>(2), Function2<Any, Any, Any> {
    /**
     * The two-argument case: 9 takes a status and a movement and shows the movement's sheet. (The
     * merged Compose and navigation library lambdas that stood here as cases 0, 16, 24 and 25 are
     * the libraries' own: Composer.materialize, the navigation transition check and Alignment.)
     */
    override fun invoke(first: Any, second: Any): Any {
        // Only case 9 does work here; any other caseIndex falls to the else branch and returns
        // Unit without touching either argument.
        when (caseIndex) {
            9 -> {
                // These casts fix the argument order: first must be a SavingMovementStatus and
                // second a LoyaltyMovement. Swapping them throws ClassCastException before any
                // view is built.
                val status = first as SavingMovementStatus
                val movement = second as LoyaltyMovement
                val host = owner as SavingMovementsFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case must run while the host fragment is attached.
                val context = host.requireContext()
                val bottomSheetDialog = BottomSheetDialog(context)
                // The layout must be set before any findViewById call, because the lookups search
                // the dialog's content. Each lookup returns null when the layout lacks that id,
                // which is why every one is null-checked.
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_saving_movement)
                val findViewById = bottomSheetDialog.findViewById<View>(R.id.headerClose)
                if (findViewById != null) {
                    // DialogDismissListener receives the dialog and case 1. The close view is
                    // wired only if the layout contains the header close id.
                    findViewById.setOnClickListener(DialogDismissListener(bottomSheetDialog, 1))
                }
                // The title starts as the refused text and is replaced only in the pending branch,
                // so any status other than PENDING keeps this title. It is written to the subtitle
                // view after the branch.
                var label = host.getString(R.string.loyalty_saving_sheet_refused_title)
                val textView = bottomSheetDialog.findViewById<TextView>(R.id.tv_body)
                if (textView != null) {
                    // The body string is a format template, and format puts the movement's name
                    // into its placeholder. This runs for every status, including PENDING.
                    textView.text = host.getString(R.string.loyalty_saving_sheet_status_body).format(movement.getName())
                }
                // For a pending movement the general body is hidden, and a separate pending body
                // plus three titled steps are filled in instead.
                if (status == SavingMovementStatus.PENDING) {
                    val textView2 = bottomSheetDialog.findViewById<TextView>(R.id.tv_body)
                    if (textView2 != null) {
                        // The general body was already filled above and is hidden here rather than
                        // skipped, so both statuses share that earlier lookup.
                        hideView(textView2)
                    }
                    label = host.getString(R.string.loyalty_saving_sheet_title_pending)
                    val textView3 = bottomSheetDialog.findViewById<TextView>(R.id.tv_body_pending)
                    if (textView3 != null) {
                        textView3.text = host.getString(R.string.loyalty_saving_sheet_pending_body).format(movement.getName())
                    }
                    // The three step descriptions are all built the same way. buildStyledText gets
                    // a context, the full step text and a one-element list holding the matching
                    // _bold string, and its result becomes that step's description text.
                    val context = host.requireContext()
                    val string1 = host.getString(R.string.loyalty_saving_sheet_voucher_text)
                    val spanned = listOf(host.getString(R.string.loyalty_saving_sheet_voucher_bold))
                    val result1 = buildStyledText(context, string1, spanned)
                    val context2 = host.requireContext()
                    val string2 = host.getString(R.string.loyalty_saving_sheet_pump_text)
                    val spanned2 = listOf(host.getString(R.string.loyalty_saving_sheet_pump_bold))
                    val result2 = buildStyledText(context2, string2, spanned2)

                    val context3 = host.requireContext()
                    val string3 = host.getString(R.string.loyalty_saving_sheet_card_text)
                    val spanned3 = listOf(host.getString(R.string.loyalty_saving_sheet_card_bold))
                    val result3 = buildStyledText(context3, string3, spanned3)

                    // All three step titles get the same loyalty_saving_sheet_about string; only
                    // the descriptions differ from step to step.
                    val textViewSave1Title = bottomSheetDialog.findViewById<TextView>(R.id.tv_use_voucher)
                    if (textViewSave1Title != null) {
                        textViewSave1Title.text = host.getString(R.string.loyalty_saving_sheet_about)
                    }
                    val textViewSave1Description = bottomSheetDialog.findViewById<TextView>(R.id.tv_use_voucher_description)
                    if (textViewSave1Description != null) {
                        textViewSave1Description.text = result1
                    }
                    val textViewSave2Title = bottomSheetDialog.findViewById<TextView>(R.id.tv_step_pump)
                    if (textViewSave2Title != null) {
                        textViewSave2Title.text = host.getString(R.string.loyalty_saving_sheet_about)
                    }
                    val textViewSave2Description = bottomSheetDialog.findViewById<TextView>(R.id.tv_step_pump_description)
                    if (textViewSave2Description != null) {
                        textViewSave2Description.text = result2
                    }
                    val textViewSave3 = bottomSheetDialog.findViewById<TextView>(R.id.tv_save_card)
                    if (textViewSave3 != null) {
                        textViewSave3.text = host.getString(R.string.loyalty_saving_sheet_about)
                    }
                    val textViewSave3Desc = bottomSheetDialog.findViewById<TextView>(R.id.tv_save_card_description)
                    if (textViewSave3Desc != null) {
                        textViewSave3Desc.text = result3
                    }
                }
                // This runs for both statuses, so the subtitle shows whichever label the branch
                // above left in place.
                val textViewTitle = bottomSheetDialog.findViewById<TextView>(R.id.tv_dialog_subtitle)
                if (textViewTitle != null) {
                    textViewTitle.text = label
                }
                val textViewDismiss = bottomSheetDialog.findViewById<TextView>(R.id.tv_view_more)
                if (textViewDismiss != null) {
                    textViewDismiss.text = host.getString(R.string.loyalty_saving_sheet_see_more)
                }
                // The view-more view is looked up a second time to attach its click listener.
                // PairingClickListener receives the host fragment and case 10.
                val textViewDismiss1 = bottomSheetDialog.findViewById<TextView>(R.id.tv_view_more)
                if (textViewDismiss1 != null) {
                    textViewDismiss1.setOnClickListener(PairingClickListener(host, 10))
                }
                // show is called last, after every view is filled, so the sheet first appears with
                // its final texts and listeners.
                bottomSheetDialog.show()
                // Unit is returned because the Function2<Any, Any, Any> signature requires a
                // value; the sheet itself is shown as a side effect.
                return Unit
            }
            else -> return Unit
        }
    }

    /**
     * The composable cases: the content each screen sets on its compose view, called from its
     * setContent block. The other cases are the plain two-argument callbacks of invoke(first, second).
     */
    @Composable
    operator fun invoke() {
        // There is no else branch, so a caseIndex with no match here, such as 9, emits no UI from
        // this method.
        when (caseIndex) {
            3 -> {
                // Each button case follows one pattern. It casts owner to its screen, reads the
                // label through it, builds a PrimaryButtonStyle with left-aligned text and large
                // size, and builds the action from the host and a number. It then passes padding
                // made of Dimens2 values, with 0 as the icon argument when no drawable is used.
                val host = owner as RecargarVehiculoFragment
                val label = host.getString(R.string.recharge_stop_charge)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // ChargeStopAction gets case 0 and the host, and it is passed to the button
                // without the Function0 cast the other actions need.
                val action = ChargeStopAction(0, host)
                val standard = Dimens2.standard
                val compact = Dimens2.compact
                // Positional PaddingValues order is start, top, end, bottom, so only the top inset
                // here is compact; the other three sides are standard.
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action, PaddingValues(standard, compact, standard, standard), true)
            }
            6 -> {
                val host = owner as GalneBexFragment
                // btn_see_route
                val label = host.getString(R.string.btn_see_route)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // An action that is not wrapped in remember is created anew on every
                // recomposition. The cast to Function0<Unit> fits it to the button's click
                // parameter.
                val action = UiActionLambda(host, 15)
                val standard = Dimens2.standard
                // With named arguments, top stays at zero, so the button has no top inset and
                // standard start, end and bottom insets.
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            1 -> {
                val host = owner as PairingFragment
                val label = host.getString(R.string.connector_start_charge)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = UiActionLambda(host, 1)
                val standard = Dimens2.standard
                // Cases 1 and 2 share the start-charge label but differ in padding: this case pads
                // all four sides with standard, while case 2 leaves top at zero.
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, PaddingValues(standard, standard, standard, standard), true)
            }
            2 -> {
                val host = owner as PlugInFragment
                val label = host.getString(R.string.connector_start_charge)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = UiActionLambda(host, 4)
                val standard = Dimens2.standard
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            4 -> {
                val host = owner as StoppedRechargeFragment
                val label = host.getString(R.string.stopped_recharge_disable_rfid)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // remember(host) keeps one action instance across recompositions and builds a new
                // one only when host changes.
                val action = remember(host) { UiActionLambda(host, 10) }
                // No padding is passed here, unlike the other buttons, so the default applies.
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, showIcon = true)
            }
            5 -> {
                val host = owner as GetTermsErrorFragment
                // saving__error_button_title
                val label = host.getString(R.string.saving__error_button_title)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // This uses the same remember pattern as case 4, keyed on the host, and the
                // remembered action is then cast once for the button.
                val action = remember(host) { UiActionLambda(host, 13) }
                val function = action as Function0<Unit>
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                // Tall is used for start and end and standard for top and bottom. Most other cases
                // do the opposite, with standard sides.
                val paddingValues = PaddingValues(tall, standard, tall, standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, R.drawable.ic_ui_arrow_right, function, paddingValues, true)
            }
            7 -> {
                val host = owner as TermsLegalsNewFragment
                // btn_close
                val label = host.getString(R.string.btn_close)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = UiActionLambda(host, 16)
                val gap = Dimens2.gap
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                // The top inset is gap and the bottom is tall; case 12 below uses the same four
                // values.
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, PaddingValues(standard, gap, standard, tall), true)
            }
            8 -> {
                val host = owner as CongratulationsGowFragment
                val label = host.getString(R.string.info_mode2_button)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = UiActionLambda(host, 22)
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = tall)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            11 -> {
                val host = owner as SmsOtpFragment
                // btn_verify
                val label = host.getString(R.string.mbway_add_submit)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = UiActionLambda(host, 29)
                val wide = Dimens2.wide
                val tall = Dimens2.tall
                val inset = Dimens2.inset
                // Wide start and end, inset top and tall bottom give this button the widest side
                // margins of all the cases.
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, PaddingValues(wide, inset, wide, tall), true)
            }
            12 -> {
                val host = owner as DeferredTermsFragment
                // label_accept
                val label = host.getString(R.string.label_accept)
                // loadingState.value must be a non-null Boolean, or the cast throws. Its negation
                // is the style's third argument: a value of true gives false, and false gives
                // true.
                val disabled = !(host.loadingState.value as Boolean)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, disabled)
                // ActionDispatcher is the action type shared by cases 12, 14, 18, 20 and 21, each
                // with its own number.
                val action = ActionDispatcher(host, 1)
                val gap = Dimens2.gap
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, PaddingValues(standard, gap, standard, tall), true)
            }
            14 -> {
                val host = owner as VoucherQrFragment
                // btn_close
                val label = host.getString(R.string.btn_close)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ActionDispatcher(host, 7)
                val standard = Dimens2.standard
                val tall = Dimens2.tall
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = tall)
                // This passes an icon resource, unlike the label-only buttons.
                SubscriptionButtons.StyledButton(label, buttonStyle, R.drawable.ic_ui_arrow_right, action as Function0<Unit>, paddingValues, true)
            }
            18 -> {
                val host = owner as PellaRiaRefundFragment
                // btn_cancel
                val label = host.getString(R.string.btn_cancel)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ActionDispatcher(host, 15)
                val standard = Dimens2.standard
                val compact = Dimens2.compact
                // This has the same start, end and bottom layout as case 14, but with a compact
                // bottom instead of a tall one.
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = compact)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            20 -> {
                val host = owner as PaymentErrorFragment
                val label = host.getString(R.string.info_error_pella_ria_refund_error_text)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = ActionDispatcher(host, 24)
                val standard = Dimens2.standard
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            21 -> {
                // Unlike the fragment cases, the owner here is an Activity, so the label is read
                // from it directly and it serves as the remember key.
                val context = owner as WebViewInfoSubsActivity
                // btn_close
                val label = context.getString(R.string.btn_close)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = remember(context) { ActionDispatcher(context, 29) }
                val function = action as Function0<Unit>
                val standard = Dimens2.standard
                // Only the top padding is set; start, end and bottom are zero.
                val paddingValues = PaddingValues(top = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, function, paddingValues, true)
            }
            23 -> {
                val host = owner as DradaNixFragment
                // btn_continue
                val label = host.getString(R.string.btn_continue)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // ActionRunner, created with case 0 here, is also used by case 27 with case 4.
                // Here it is rebuilt on each recomposition, whereas case 27 remembers it.
                val action = ActionRunner(host, 0)
                val standard = Dimens2.standard
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action as Function0<Unit>, paddingValues, true)
            }
            27 -> {
                val host = owner as IberiaFragment
                val label = host.getString(R.string.loyalty_link_iberia)
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val action = remember(host) { ActionRunner(host, 4) }
                val function = action as Function0<Unit>
                val standard = Dimens2.standard
                // Sides are standard and bottom is wide; top stays at zero because it is not
                // named.
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = Dimens2.wide)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, function, paddingValues, true)
            }
            28 -> {
                val host = owner as InformationActivity
                // The label comes from host state rather than from a string resource.
                // buttonLabel.value must be a non-null String, or the cast throws.
                val label = host.buttonLabel.value as String
                val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // ActivityResultAction takes only the host, with no case number, and is passed to
                // the button without a cast.
                val action = ActivityResultAction(host)
                val standard = Dimens2.standard
                val paddingValues = PaddingValues(start = standard, end = standard, bottom = standard)
                SubscriptionButtons.StyledButton(label, buttonStyle, 0, action, paddingValues, true)
            }
            10 -> {
                // This is the only case that does not render a button: it renders a floating menu
                // built from the host's navigation items plus one extra pay item.
                val host = owner as MActivity
                val list = host.navigationItems
                // label_pay
                val label = host.getString(R.string.label_pay)
                // FloatingButtonItem is an import alias; here it is built from the pay label and
                // the pay navigation drawable.
                val item = FloatingButtonItem(label, R.drawable.ic_nav_pay)
                val observer = MActivityObserver(host, 1)
                val actionLambda = MActivityActionLambda(host, 0)

                // The observer (case 1) and the action lambda (case 0) both wrap the host, and
                // host.screenState is passed through as the last argument.
                FloatingMenuList.FloatingMenuList(list, item, observer, actionLambda, host.screenState)
            }
        }
    }
}
