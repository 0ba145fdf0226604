/*
 * Shows one of three buttons for a charge assessment screen, picked by index, with each label read
 * from the fragment's string resources during composition. Index 0 gives a text button with a
 * vertical link icon, index 1 gives a large primary finish button, and any other index gives a
 * secondary comment button. Each button gets a ChargeAssessmentAction built from the same fragment
 * with index 0, 1 or 2, so a button's index and its action's index stay paired.
 */
package app.charge.assessment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import app.ui2.StyledButton
import app.ui2.TextButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment

class ChargeAssessmentButtons(
    @JvmField val fragment: ChargeAssessmentFragment,
    @JvmField val index: Int,
) {
    @Composable
    operator fun invoke() {
        val fragment = fragment
        // Any index other than 0 or 1, negatives included, falls to the comment button.
        when (index) {
            0 ->  {
                TextButton(
                    fragment.getString(R.string.valoracion__button_register),
                    LinkIcon(
                        false,
                        orientation = Orientation.VERTICAL,
                    ),
                    ChargeAssessmentAction(fragment, 0),
                    PaddingValues(horizontal = Dimens2.spacingMedium),
                )
            }
            1 ->  {
                // The finish button is the only one sized LARGE, and it is padded on top only.
                StyledButton(
                    fragment.getString(R.string.btn_finish),
                    PrimaryButtonStyle(
                        alignment = ButtonAlignment.TEXT_LEFT,
                        size = ButtonSize.LARGE,
                        isLoading = false
                    ),
                    ChargeAssessmentAction(fragment, 1),
                    PaddingValues(top = Dimens2.spacingLarge),
                    true,
                )
            }
            else ->  {
                StyledButton(
                    fragment.getString(R.string.valoracion__comment_button_title),
                    SecondaryButtonStyle(
                        alignment = ButtonAlignment.TEXT_LEFT,
                    ),
                    ChargeAssessmentAction(fragment, 2),
                    PaddingValues(all = Dimens2.spacingMedium),
                    true,
                )
            }
        }
    }
}
