/*
 * Supplies the composable content of the permit button on the biometric info screen, in one of two
 * forms chosen by variant. Variant 0 draws a large primary button whose click opens the biometric
 * prompt. Any other value draws a secondary button whose click calls the fragment's
 * onPermitClicked directly.
 */
package app.biometric.info

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.biometriainfo.BiometriaInfoFragment

class PermitButtonContent(
    private val fragment: BiometriaInfoFragment,
    private val variant: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips the body when the changed flags show that no input changed and the
                // composer allows skipping.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = fragment.getString(R.string.btn_permitir)
                    val modifier = Modifier.padding(top = Dimens2.m)
                    SubscriptionButtons.StyledButton(text, PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false), 0, PermitButtonClick(fragment, 0), modifier, true, 0.0f, composer, 196672, 68)
                }
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = fragment.getString(R.string.btn_permitir)
                    val size = ButtonSize.SMALL
                    // The secondary style takes no size argument, and this button is padded below
                    // rather than above.
                    SubscriptionButtons.StyledButton(text, SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false), 0, PermitButtonClick(fragment, 1), Modifier.padding(bottom = Dimens2.m), true, 0.0f, composer, 196672, 68)
                }
            }
        }
    }
}
