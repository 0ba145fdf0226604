/*
 * Composable content for the email OTP registration screen that draws one full-width styled button
 * with an icon, choosing label, style, padding and action from variant. A nonzero variant shows a
 * large primary button whose click runs RegistroOtpLambda variant 1, which opens an email app.
 * Zero shows a secondary button whose click runs RegistroOtpLambda variant 0, which logs out.
 */
package app.registration.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

class RegistroOtpContentLambda(
    val fragment: RegistroOtpEmailFragment, val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Any nonzero value, including negatives, takes this primary branch; only exactly 0
        // reaches the secondary one.
        if (variant != 0) {
                val text = fragment.getString(R.string.registro_otp_email_open_app);
                val t = ButtonAlignment.TEXT_LEFT
                val button = ButtonSize.LARGE
                val style = PrimaryButtonStyle(t, button, false);
                // A new click action is built on every recomposition and is tied to this same
                // fragment.
                val action = RegistroOtpLambda(fragment, 1);
                val f = Dimens2.screenPadding;
                // The bottom gap uses bottomSpacing here, while the secondary branch uses
                // screenPadding on all three sides.
                val modifier = PaddingValues(start = f, end = f, bottom = Dimens2.bottomSpacing)
                SubscriptionButtons.StyledButton(
                    text = text, style = style, onClick = action, paddingValues = modifier, showIcon = true)
        } else {
                val text = fragment.getString(R.string.saving__no_loyalty_benefits);
                val alignment = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.SMALL
                val style = SecondaryButtonStyle(alignment, false);
                val action =  RegistroOtpLambda(fragment, 0);
                val f = Dimens2.screenPadding
                val modifier = PaddingValues(start = f, end = f, bottom = f)
                SubscriptionButtons.StyledButton(text = text, style = style, onClick = action, paddingValues = modifier, showIcon = true)
        }
    }
}
