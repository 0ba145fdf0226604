/*
 * Delegates all drawing to SubscriptionButtons.StyledButton, so the look follows the shared
 * primary style.
 */
package biometric

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R

/** The biometrics offer's button (BiometriaInfoFragment): the "allow" label, the given padding and click. */
@Composable
fun PermitButton(padding: PaddingValues, onClick: () -> Unit) {
    // Large primary style with the text aligned left; stringResource resolves the label during
    // composition, so it follows the current locale.
    SubscriptionButtons.StyledButton(
        text = stringResource(R.string.btn_permitir),
        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
        onClick = onClick,
        paddingValues = padding
    )
}
