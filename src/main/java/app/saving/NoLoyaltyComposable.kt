/*
 * Renders one of two call-to-action buttons for the no-loyalty saving screen, chosen by mode. Both
 * buttons use a NoLoyaltyNavigationAction built from the same fragment and direction as the click
 * handler, so a tap on either one navigates the same way. Labels are read through
 * fragment.getString, so the fragment must be attached when this is composed.
 */
package app.saving

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.saving.SavingNoLoyaltyFragment
import app.saving.SavingNoLoyaltyToLoyaltyArgs as SavingNoLoyaltyDirection

class NoLoyaltyComposable(private val fragment: SavingNoLoyaltyFragment, private val action: SavingNoLoyaltyDirection, private val mode: Int) {
    @Composable
    operator fun invoke() {
        // Mode 0 gives the left-aligned secondary button with top spacing. Every other value, not
        // just 1, gives the large primary button with no extra padding.
        when (mode) {
            0 -> {
                StyledButton(
                    text = fragment.getString(R.string.saving__no_loyalty_benefits),
                    style = SecondaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, false),
                    onClick = NoLoyaltyNavigationAction(fragment, action, 0),
                    paddingValues = PaddingValues(top = Dimens2.verticalSpacing),
                    showIcon = true,
                )
            }

            else -> {
                StyledButton(
                    text = fragment.getString(R.string.saving__discover),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = NoLoyaltyNavigationAction(fragment, action, 1),
                    showIcon = true,
                )
            }
        }
    }
}
