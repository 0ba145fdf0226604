package app.map.filter

import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment
import text.PaddingValues
import app.ui2.SubscriptionButtons

class ChargeFilterButtonsContent(private val fragment: ChargeFilterFragment, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // Bits of changed masked by 11 equal 2 when inputs are unchanged; only then, and only
            // while the composer is skipping, is the body skipped.
            0 -> if ((changed and 11) != 2 || !composer.skipping) {
                val openChargeFilterUi = fragment.getString(2132017251)
                val secondaryButtonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                val horizontal = Dimens2.horizontal
                val vertical = Dimens2.vertical
                // The launch action gets the same mode, so this secondary button emits the plug
                // section.
                SubscriptionButtons.StyledButton(openChargeFilterUi, secondaryButtonStyle, 0, ChargeFilterLaunchAction(fragment, 0), PaddingValues(horizontal, vertical, horizontal, vertical), false, 0.0f, composer, 64, 100)
            } else {
                // A skipped call must still close its group so the composition stays in step.
                composer.skipToGroupEnd()
            }
            else -> if ((changed and 11) != 2 || !composer.skipping) {
                val openChargeFilterUi2 = fragment.getString(2132017233)
                val largePrimaryButtonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val horizontal2 = Dimens2.horizontal
                val vertical2 = Dimens2.vertical
                // Mode 1 here pairs the large primary button with the speed-section emit.
                SubscriptionButtons.StyledButton(openChargeFilterUi2, largePrimaryButtonStyle, 0, ChargeFilterLaunchAction(fragment, 1), PaddingValues(horizontal2, vertical2, horizontal2, vertical2), false, 0.0f, composer, 64, 100)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
