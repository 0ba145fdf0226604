/*
 * Provides the composable bodies for the Club Carrefour buttons, picked by kind and invoked with a
 * Composer and a changed bitmask, as Compose content lambdas are. Kind 0 draws a large primary
 * "add a code manually" button whose click switches to scan mode. Kind 1 draws a text link with a
 * vertical scan icon that switches to camera mode. Any other kind draws the same primary button,
 * but wired to the fragment's retry action. Each click target is a ClubCarrefourClickHandler built
 * with the matching kind.
 */
package ui.carrefour

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.collaborator.ClubCarrefourFragment
import ui.PrimaryTextButton
import app.ui2.TextButton

/**
 * Composable content lambdas of the Club Carrefour screen, selected by [kind].
 */
class ClubCarrefourContent(
    val fragment: ClubCarrefourFragment,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skip test: when changed masked with 0b1011 equals 0b0010 and the composer is
                // skipping, the group is closed and nothing is emitted. For example, changed =
                // 0b0010 gives 0b0010 and may skip, while changed = 0b0011 gives 0b0011 and always
                // draws.
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                PrimaryTextButton(
                    buttonText = fragment.getString(R.string.add_a_code_manually),
                    buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = ClubCarrefourClickHandler(fragment, 0),
                    paddingValues = PaddingValues(
                        start = Dimens2.buttonPadding,
                        end = Dimens2.buttonPadding,
                        bottom = Dimens2.buttonPadding
                    ),
                    enabled = true
                )
            }

            1 -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                TextButton(
                    text = fragment.getString(R.string.scan_a_code),
                    linkIcon = LinkIcon(orientation = Orientation.VERTICAL, icon = R.drawable.ic_scan),
                    onClick = ClubCarrefourClickHandler(fragment, 1),
                    paddingValues = PaddingValues(top = Dimens2.linkTopPadding)
                )
            }
            else -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Same look and padding as kind 0, but clicking invokes retryAction instead of
                // switching to scan mode.
                PrimaryTextButton(
                    buttonText = fragment.getString(R.string.add_a_code_manually),
                    buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = ClubCarrefourClickHandler(fragment, 2),
                    paddingValues = PaddingValues(
                        start = Dimens2.buttonPadding,
                        end = Dimens2.buttonPadding,
                        bottom = Dimens2.buttonPadding
                    ),
                    enabled = true
                )
            }
        }

    }
}
