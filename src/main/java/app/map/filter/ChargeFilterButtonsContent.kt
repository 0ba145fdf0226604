/*
 * A callable composable that draws one filter button, chosen by mode. Mode 0 draws a secondary
 * Clean button whose click runs ChargeFilterLaunchAction with mode 0. Any other mode draws a large
 * primary Apply button whose action gets mode 1. The fragment provides both the button text and
 * the view model the action later uses, so the fragment must be attached when this runs.
 */
package app.map.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import app.ui2.SubscriptionButtons

class ChargeFilterButtonsContent(private val fragment: ChargeFilterFragment, private val mode: Int) {
    @Composable
    operator fun invoke() {
        // Only 0 is singled out, so a mode of 1 or 5 both draw the Apply button.
        when (mode) {
            0 -> {
                val openChargeFilterUi = fragment.getString(R.string.Map_Filter_Clean)
                val secondaryButtonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                val horizontal = Dimens2.horizontal
                val vertical = Dimens2.vertical
                SubscriptionButtons.StyledButton(
                    text = openChargeFilterUi,
                    style = secondaryButtonStyle,
                    onClick = ChargeFilterLaunchAction(fragment, 0),
                    paddingValues = PaddingValues(horizontal, vertical, horizontal, vertical)
                )
            }
            else -> {
                val openChargeFilterUi2 = fragment.getString(R.string.Map_Filter_Apply)
                val largePrimaryButtonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val horizontal2 = Dimens2.horizontal
                val vertical2 = Dimens2.vertical
                SubscriptionButtons.StyledButton(
                    text = openChargeFilterUi2,
                    style = largePrimaryButtonStyle,
                    onClick = ChargeFilterLaunchAction(fragment, 1),
                    paddingValues = PaddingValues(horizontal2, vertical2, horizontal2, vertical2)
                )
            }
        }
    }
}
