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
 * Composable body for the two filter dialog buttons; kind 0 draws the apply button and any other
 * kind the remove button. Each click is handed to CardFilterSelectionAction with the same index.
 */
class PaymentFilterButtonsContent(
    private val fragment: PaymentDialogFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed bits follow the Compose convention: masked with 0xb, a value of 2 means no
     * argument changed, so the group may be skipped when the composer allows it.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // nothing changed and the composer is skipping: skip this group
                if ((changed and 0xb) == 2 && (composer as ComposerState).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // payment_methods__filter_apply
                    val text = fragment.getString(2132019245)
                    // The apply button has bottom padding of Dimens2.defaultSpacing and no other
                    // padding; the trailing 196672 and 68 are composer flag arguments and must
                    // stay in step with the argument list.
                    SubscriptionButtons.StyledButton(
                        text,
                        PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        0,
                        CardFilterSelectionAction(fragment, 0),
                        b_2.b(0.0f, 0.0f, 0.0f, Dimens2.defaultSpacing, 7),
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
                    // payment_methods__filter_remove
                    val text = fragment.getString(2132019248)
                    // The remove button passes null for the modifier, so it gets no extra padding,
                    // and its final flag is 84 rather than 68.
                    SubscriptionButtons.StyledButton(
                        text,
                        SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                        0,
                        CardFilterSelectionAction(fragment, 1),
                        null,
                        true,
                        0.0f,
                        composer,
                        196672,
                        84,
                    )
                }
            }
        }
    }
}
