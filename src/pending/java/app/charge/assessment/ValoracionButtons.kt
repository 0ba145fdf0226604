package app.charge.assessment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.StyledButton
import app.ui2.TextButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Composable content for the rating screen's buttons, one button per instance, chosen by index.
 */
class ValoracionButtons(
    @JvmField val fragment: ValoracionFragment,
    @JvmField val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val fragment = fragment
        // Each branch skips its content when the composer reports nothing changed.
        when (index) {
            0 ->  {
                // The content is drawn when the changed flags do not mark the inputs as unchanged,
                // or when the composer is not skipping; otherwise the group is skipped.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    // Index 0 renders a text button whose label is the same string resource used
                    // in the refuel analytics item id, so the tracked text matches the visible
                    // label.
                    TextButton(
                        fragment.getString(2132019543),
                        LinkIcon(
                            false,
                            orientation = Orientation.VERTICAL,
                        ),
                        ValoracionClickActions(fragment, 0),
                        PaddingValues(horizontal = Dimens2.spacingMedium),
                        composer,
                        64,
                        0,
                    )
                } else composer.skipToGroupEnd()
            }
            // Index 1 is the primary finish button, with only small top spacing.
            1 ->  {
                run {
                    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                        StyledButton(
                            fragment.getString(R.string.btn_finish),
                            PrimaryButtonStyle(
                                alignment = ButtonAlignment.TEXT_LEFT,
                                size = ButtonSize.LARGE,
                                isLoading = false
                            ),
                            0,
                            ValoracionClickActions(fragment, 1),
                            PaddingValues(top = Dimens2.spacingSmall),
                            true,
                            0f,
                            composer,
                            196672,
                            68
                        )
                    } else composer.skipToGroupEnd()
                }
            }
            else ->  {
                // Any other index renders a menu item for comments rather than a styled button,
                // wired to action 2.
                run {
                    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                        MenuItemContent(
                            fragment.getString(R.string.valoracion__comment_button_title),
                            LinkIcon(
                                false,
                                orientation = Orientation.VERTICAL,
                            ),
                            ValoracionClickActions(fragment, 2),
                            PaddingValues(all = Dimens2.spacingMedium),
                            composer,
                            64,
                            0,
                        )
                    } else composer.skipToGroupEnd()
                }
            }
        }
    }
}
