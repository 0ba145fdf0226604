/*
 * Renders the two buttons of the card filter as Compose content, picked by kind: 0 gives the large
 * primary apply button, any other value the secondary remove button. Each click goes to a
 * CardFilterSelectionAction given the same kind and the fragment, so apply and remove reach the
 * same action class.
 */
package app.dialog2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R

class PaymentFilterButtonsContent(
    private val fragment: PaymentDialogFragment,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Labels come from fragment.getString, so composition needs the fragment attached to a
        // context.
        when (kind) {
            0 -> {
                // payment_methods__filter_apply: bottom padding defaultSpacing only
                SubscriptionButtons.StyledButton(
                    text = fragment.getString(R.string.payment_methods__filter_apply),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = CardFilterSelectionAction(0, fragment),
                    paddingValues = PaddingValues(bottom = Dimens2.defaultSpacing),
                    showIcon = true,
                )
            }
            else -> {
                // payment_methods__filter_remove: no extra padding
                SubscriptionButtons.StyledButton(
                    text = fragment.getString(R.string.payment_methods__filter_remove),
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = CardFilterSelectionAction(1, fragment),
                    paddingValues = PaddingValues(),
                    showIcon = true,
                )
            }
        }
    }
}
