/*
 * Renders the intro screen's two action buttons in Compose, picking label, style, spacing and
 * click action from an integer kind. Each button's click runs IntroButtonClickAction with the
 * matching kind, so kind 0 here leads to registration and kind 1 to the login path. The two
 * extension functions at the end build a content object and invoke it at once, giving callers one
 * composable per button.
 */
package app.intro.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.intro.IntroFragment
import app.theme2.Dimens2
import app.ui2.StyledButton

class IntroButtonsContent(
    val fragment: IntroFragment,
    val kind: Int
) {

    @Composable
    operator fun invoke() {
        val fragment = this.fragment
        // Any kind other than 0 lands in the login branch, not just 1.
        when (kind) {
            0 -> {
                // Kind 0 uses a secondary style with bottom spacing from Dimens2.buttonSpacing.
                StyledButton(
                    text = fragment.getString(R.string.intro_create_account),
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = IntroButtonClickAction(fragment, 0),
                    modifier = Modifier.padding(bottom = Dimens2.buttonSpacing),
                    iconRes = R.drawable.ic_ui_arrow_right,
                    fillWidth = true,
                )
            }
            else -> {
                // Kind 1 uses a primary large style and no spacing below it.
                StyledButton(
                    text = fragment.getString(R.string.intro_login),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = IntroButtonClickAction(fragment, 1),
                    iconRes = R.drawable.ic_ui_arrow_right,
                    fillWidth = true,
                )
            }
        }
    }
}

/** The intro's top button (kind 0). */
@Composable
fun IntroFragment.IntroButtonsTopContent() = IntroButtonsContent(this, 0)()

/** The intro's sign-in button (kind 1). */
@Composable
fun IntroFragment.IntroButtonsLoginContent() = IntroButtonsContent(this, 1)()
