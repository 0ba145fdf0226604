package app.intro.actions

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

class IntroButtonsContent(
    val fragment: IntroFragment,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Each kind emits one ActionButton whose click goes to IntroButtonClickAction with the same
     * kind, so kind 0 here pairs with the create-account path there.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                // Skips recomposition only when the changed bits masked with 11 equal 2 and the
                // composer reports it may skip; any other value redraws the button.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0 uses a secondary style with bottom spacing from
                    // Dimens2.buttonSpacing; the size value is computed but not passed to the
                    // style.
                    val text = fragment.getString(2132019171)
                    val alignment = ButtonAlignment.TEXT_LEFT
                    val size = ButtonSize.SMALL
                    SubscriptionButtons.ActionButton(
                        text,
                        SecondaryButtonStyle(alignment, false),
                        2131231233,
                        IntroButtonClickAction(fragment, 0),
                        b_2.b(0.0f, 0.0f, 0.0f, Dimens2.buttonSpacing, 7),
                        true,
                        0.0f,
                        composer,
                        196672,
                        64
                    )
                }
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 1 uses a primary large style and passes null for the modifier, so it
                    // gets no spacing below it.
                    val text = fragment.getString(2132017248)
                    val alignment = ButtonAlignment.TEXT_LEFT
                    val size = ButtonSize.LARGE
                    SubscriptionButtons.ActionButton(
                        text,
                        PrimaryButtonStyle(alignment, size, false),
                        2131231233,
                        IntroButtonClickAction(fragment, 1),
                        null,
                        true,
                        0.0f,
                        composer,
                        196672,
                        80
                    )
                }
            }
        }
    }
}
