/*
 * Draws one of the two buttons of a RouteAliasDialog, chosen by kind: 0 gives the large primary
 * save button and every other value gives the secondary cancel button. Both labels are read from
 * the dialog's string resources. Each click is handed to a PaymentRoutePathingAction built from
 * the dialog and index 0 or 1, so the save and cancel work happens there.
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

class ButtonsComposable(private val dialog: RouteAliasDialog, private val kind: Int) {

    @Composable
    operator fun invoke() {
        // Only 0 selects save, so a kind of 2 or -1 also draws the cancel button.
        when (kind) {
            0 -> {
                SubscriptionButtons.StyledButton(
                    text = dialog.getString(R.string.label_save),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = PaymentRoutePathingAction(dialog, 0),
                    paddingValues = PaddingValues(top = Dimens2.topPaddingPrimary),
                    showIcon = true,
                )
            }
            else -> {
                // The cancel button is secondary (always large) with a smaller top padding.
                SubscriptionButtons.StyledButton(
                    text = dialog.getString(R.string.btn_cancel),
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = PaymentRoutePathingAction(dialog, 1),
                    paddingValues = PaddingValues(top = Dimens2.topPaddingSecondary),
                    showIcon = true,
                )
            }
        }
    }
}
