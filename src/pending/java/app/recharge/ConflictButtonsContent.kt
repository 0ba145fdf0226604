package app.recharge

import app.station.dialog.DialogActionLambda
import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.SecondaryButtonStyle
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConflictButtonsContent(
    private val activity: FragmentActivity,
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Draws the secondary button; kind 0 is a cancel button that only dismisses, any other kind
     * runs DialogActionLambda with the activity and dialog instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer.skipping) composer.skipToGroupEnd()
        else {
            // Same spacing and trailing arguments as the primary button, so both buttons line up
            // when stacked.
            app.ui2.SubscriptionButtons.StyledButton(
                activity.getString(R.string.btn_cancel),
                SecondaryButtonStyle(
                    ButtonAlignment.TEXT_LEFT,
                    false
                ), 0, DismissDialogAction(dialog, 0),
                androidx.compose.foundation.layout.b_2.b(
                    0f, Dimens2.spacingMedium,
                    0f,
                    0f, 13
                ), true, 0f, composer, 196672, 68
            )
        }
            else ->
        if ((changed and 0b1011) == 0b0010 && composer.skipping) composer.skipToGroupEnd()
        else {
            app.ui2.SubscriptionButtons.StyledButton(
                activity.getString(2132019911),
                SecondaryButtonStyle(
                    ButtonAlignment.TEXT_LEFT,
                    false
                ), 0, DialogActionLambda(14, activity, dialog),
                androidx.compose.foundation.layout.b_2.b(
                    0f, Dimens2.spacingMedium,
                    0f,
                    0f, 13
                ), true, 0f, composer, 196672, 68
            )
        }
        }
    }
}
