package app.recharge

import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentActivity
import com.welnevo.xmartplace.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConflictDialogContent(
    private val activity: FragmentActivity,
    private val dialog: BottomSheetDialog,
    private val onContinue: () -> Unit,
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Draws the primary button of the conflict sheet; kind 0 uses the stop-charge label with
     * medium top spacing, any other kind a different label with large top spacing.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0b1011) == 0b0010 && composer.skipping) composer.skipToGroupEnd()
        else {
            // The button dismisses the sheet before running onContinue, through
            // DismissAndRunAction.
            app.ui2.SubscriptionButtons.StyledButton(
                activity.getString(R.string.label_stop_charge),
                PrimaryButtonStyle(
                    ButtonAlignment.TEXT_LEFT,
                    ButtonSize.LARGE,
                    false
                ), 0, DismissAndRunAction(dialog, onContinue, 0),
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
                PrimaryButtonStyle(
                    ButtonAlignment.TEXT_LEFT,
                    ButtonSize.LARGE,
                    false
                ), 0, DismissAndRunAction(dialog, onContinue, 1),
                androidx.compose.foundation.layout.b_2.b(
                    0f, Dimens2.spacingLarge,
                    0f,
                    0f, 13
                ), true, 0f, composer, 196672, 68
            )
        }
        }
    }
}
