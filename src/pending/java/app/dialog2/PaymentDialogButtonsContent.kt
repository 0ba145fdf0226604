package app.dialog2

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.runtime.ComposerState
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import kotlin.jvm.functions.Function2

/**
 * Cancel and confirm buttons of the delete confirmation dialogs. Kind 0 cancels through
 * PaymentDialogDismissAction; any other kind runs the delete action.
 */
class PaymentDialogButtonsContent(
    private val fragment: PaymentDialogFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Same skip rule as the filter buttons: changed masked with 0xb equal to 2 means unchanged.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // nothing changed and the composer is skipping: skip this group
                if ((changed and 0xb) == 2 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // btn_cancel
                    val text = fragment.getString(2132017236)
                    // The cancel button has top padding of smallSpacing and bottom padding of
                    // defaultSpacing.
                    SubscriptionButtons.StyledButton(
                        text,
                        SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                        0,
                        PaymentDialogDismissAction(fragment, 0),
                        b_2.b(0.0f, Dimens2.smallSpacing, 0.0f, Dimens2.defaultSpacing, 5),
                        true,
                        0.0f,
                        composer,
                        196672,
                        68,
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The confirm button is primary and large, with top padding of defaultSpacing
                    // and bottom padding of largeSpacing, so it stands apart from the cancel
                    // button.
                    val text = fragment.getString(2132020070)
                    SubscriptionButtons.StyledButton(
                        text,
                        PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        0,
                        PaymentDialogDismissAction(fragment, 1),
                        b_2.b(0.0f, Dimens2.defaultSpacing, 0.0f, Dimens2.largeSpacing, 5),
                        true,
                        0.0f,
                        composer,
                        196672,
                        68,
                    )
                }
            }
        }
    }
}
