/*
 * Renders one of the two buttons of the delete payment method dialog as Compose content, chosen by
 * kind: 0 gives the secondary cancel button, any other value the large primary confirm button.
 * Each click goes to a PaymentDialogDismissAction with the same kind, so cancel cancels the dialog
 * while confirm runs the fragment's callback before dismissing it.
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

class PaymentDialogButtonsContent(
    private val fragment: PaymentDialogFragment,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Labels are read through fragment.getString, so composition needs the fragment attached
        // to a context or the call throws.
        when (kind) {
            0 -> {
                // btn_cancel: top padding smallSpacing, bottom defaultSpacing
                SubscriptionButtons.StyledButton(
                    text = fragment.getString(R.string.btn_cancel),
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = PaymentDialogDismissAction(fragment, 0),
                    paddingValues = PaddingValues(top = Dimens2.smallSpacing, bottom = Dimens2.defaultSpacing),
                    showIcon = true,
                )
            }
            else -> {
                // The confirm button is primary and large, with top padding defaultSpacing and bottom largeSpacing.
                SubscriptionButtons.StyledButton(
                    text = fragment.getString(R.string.payment_methods__delete_confirm),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = PaymentDialogDismissAction(fragment, 1),
                    paddingValues = PaddingValues(top = Dimens2.defaultSpacing, bottom = Dimens2.largeSpacing),
                    showIcon = true,
                )
            }
        }
    }
}
