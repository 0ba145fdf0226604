/*
 * Draws the primary, large, left-aligned button of a conflict bottom sheet as a composable. Kind 0
 * labels it as stopping the charge with medium top spacing; any other kind labels it as a call
 * with large top spacing. Either way a click dismisses the sheet first and then runs onContinue.
 */
package app.recharge

import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConflictDialogContent(
    private val activity: FragmentActivity,
    private val dialog: BottomSheetDialog,
    private val onContinue: () -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
            app.ui2.SubscriptionButtons.StyledButton(
                text = activity.getString(R.string.label_stop_charge),
                style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                onClick = DismissAndRunAction(dialog, onContinue, 0),
                paddingValues = PaddingValues(top = Dimens2.spacingMedium),
                showIcon = true
            )
        }
            else -> {
            app.ui2.SubscriptionButtons.StyledButton(
                text = activity.getString(R.string.recharge_conflict_call),
                style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                onClick = DismissAndRunAction(dialog, onContinue, 1),
                paddingValues = PaddingValues(top = Dimens2.spacingLarge),
                showIcon = true
            )
        }
        }
    }
}
