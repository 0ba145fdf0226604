package app.registration.otp

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

/**
 * Variant 0 draws the small secondary button that logs out; any other variant draws the large
 * primary button that opens the email app.
 */
class RegistroOtpContentLambda(
    val fragment: RegistroOtpEmailFragment, val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (variant != 0) {
            // When no input changed and the composer is skipping, the whole group is skipped and
            // no button is drawn.
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = fragment.getString(2132017232);
                val t = ButtonAlignment.TEXT_LEFT
                val button = ButtonSize.LARGE
                val style = PrimaryButtonStyle(t, button, false);
                // Variant 1 of RegistroOtpLambda opens the email app.
                val action = RegistroOtpLambda(fragment, 1);
                val f = Dimens2.screenPadding;
                // Only the bottom padding differs between the two buttons: bottomSpacing here,
                // screenPadding in the logout button.
                val modifier = b_2.b(f, 0.0F, f, Dimens2.bottomSpacing, 2);
                SubscriptionButtons.StyledButton(
                    text, style, 0, action, modifier, true, 0.0F, composer, 196672, 68)
            }
        } else if (((changed and 11) != 2) || !composer.skipping) {
                val text = fragment.getString(2132019879);
                val alignment = ButtonAlignment.TEXT_LEFT
                val size = ButtonSize.SMALL
                val style = SecondaryButtonStyle(alignment, false);
                // Variant 0 of RegistroOtpLambda logs out.
                val action =  RegistroOtpLambda(fragment, 0);
                val f = Dimens2.screenPadding
                val modifier = b_2.b(f, 0.0F, f, f, 2);
                SubscriptionButtons.StyledButton(text, style, 0, action, modifier, true, 0.0F, composer, 196672, 68);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
