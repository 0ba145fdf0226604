/*
 * Draws the secondary, left-aligned button of a conflict bottom sheet as a composable, with kind
 * choosing the button. Kind 0 gives a cancel button that only dismisses the sheet. Any other kind
 * gives a call button whose click goes to DialogActionLambda with code 14, the activity and the
 * sheet. Both use medium top spacing and show an icon.
 */
package app.recharge

import app.station.dialog.DialogActionLambda
import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.SecondaryButtonStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConflictButtonsContent(
    private val activity: FragmentActivity,
    private val dialog: BottomSheetDialog,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
            app.ui2.SubscriptionButtons.StyledButton(
                text = activity.getString(R.string.btn_cancel),
                style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                onClick = DismissDialogAction(dialog, 0),
                paddingValues = PaddingValues(top = Dimens2.spacingMedium),
                showIcon = true
            )
        }
            else -> {
            app.ui2.SubscriptionButtons.StyledButton(
                text = activity.getString(R.string.recharge_conflict_call),
                style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                onClick = DialogActionLambda(14, activity, dialog)::invoke,
                paddingValues = PaddingValues(top = Dimens2.spacingMedium),
                showIcon = true
            )
        }
        }
    }
}
