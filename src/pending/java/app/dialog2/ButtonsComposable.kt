package app.dialog2

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R
import kotlin.jvm.internal.Lambda
import runtime.ComposerImpl

/**
 * Renders one of the two alias dialog buttons, chosen by kind: 0 draws the large primary save
 * button, any other value draws the small secondary cancel button.
 */
class ButtonsComposable(private val dialog: RouteAliasDialog, private val kind: Int): Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, int: Int) {
        when (kind) {
            0 -> {
                // Skip when nothing has changed
                if ((int and 11) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = dialog.getString(R.string.label_save)
                    val textLeft = ButtonAlignment.TEXT_LEFT
                    val large = ButtonSize.LARGE

                    SubscriptionButtons.StyledButton(
                        str,
                        PrimaryButtonStyle(textLeft, large, false),
                        0,
                        PaymentRoutePathingAction(dialog, 0),
                        b_2.b(0.0f, Dimens2.topPaddingPrimary, 0.0f, 0.0f, 13),
                        true,
                        0.0f,
                        composer,
                        196672,
                        68
                    )
                }
            }
            else -> {
                // Same skip check as the save branch, so the cancel button is only recomposed when
                // its inputs change.
                if ((int and 11) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = dialog.getString(R.string.btn_cancel)
                    val textLeft = ButtonAlignment.TEXT_LEFT
                    val small = ButtonSize.SMALL

                    SubscriptionButtons.StyledButton(
                        str,
                        SecondaryButtonStyle(textLeft, false),
                        0,
                        PaymentRoutePathingAction(dialog, 1),
                        b_2.b(0.0f, Dimens2.topPaddingSecondary, 0.0f, 0.0f, 13),
                        true,
                        0.0f,
                        composer,
                        196672,
                        68
                    )
                }
            }
        }
    }
}
