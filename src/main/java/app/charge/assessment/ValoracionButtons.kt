/*
 * Shows one of three controls for the ValoracionFragment rating screen, chosen by index, and wires
 * each to a ValoracionClickActions with the matching index 0, 1 or 2. Index 0 is a text button
 * labelled with the associate-card string, index 1 is a large primary finish button, and any other
 * index is a menu-style comment entry with a vertical link icon. Through ValoracionClickActions, 0
 * logs analytics and navigates to becomeToGowFragment, 1 logs and then sends the rating or goes
 * home, and 2 asks the activity for input.
 */
package app.charge.assessment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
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

class ValoracionButtons(
    @JvmField val fragment: ValoracionFragment,
    @JvmField val index: Int,
) {
    @Composable
    operator fun invoke() {
        val fragment = fragment
        when (index) {
            0 ->  {
                // run only executes its block in place, so each branch just emits its one control.
                run {
                    TextButton(
                        fragment.getString(R.string.rating_associate_card),
                        LinkIcon(
                            false,
                            orientation = Orientation.VERTICAL,
                        ),
                        ValoracionClickActions(fragment, 0),
                        PaddingValues(horizontal = Dimens2.spacingMedium),
                    )
                }
            }
            1 ->  {
                run {
                    // This finish button uses small top padding, while the comment entry is padded
                    // on all sides.
                    StyledButton(
                        fragment.getString(R.string.btn_finish),
                        PrimaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT,
                            size = ButtonSize.LARGE,
                            isLoading = false
                        ),
                        ValoracionClickActions(fragment, 1),
                        PaddingValues(top = Dimens2.spacingSmall),
                        true,
                    )
                }
            }
            else ->  {
                run {
                    MenuItemContent(
                        fragment.getString(R.string.valoracion__comment_button_title),
                        LinkIcon(
                            false,
                            orientation = Orientation.VERTICAL,
                        ),
                        ValoracionClickActions(fragment, 2),
                        PaddingValues(all = Dimens2.spacingMedium),
                    )
                }
            }
        }
    }
}
