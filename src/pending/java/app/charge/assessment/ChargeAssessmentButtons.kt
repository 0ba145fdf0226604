package app.charge.assessment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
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
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Composable content for the charge assessment screen's buttons, selected by index; each instance
 * renders one button bound to the fragment it holds.
 */
class ChargeAssessmentButtons(
    @JvmField val fragment: ChargeAssessmentFragment,
    @JvmField val index: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val fragment = fragment
        // Each branch skips its content when the composer reports nothing changed.
        when (index) {
            0 ->  {
                // The content is drawn when the changed flags do not mark the inputs as unchanged,
                // or when the composer is not skipping; otherwise the group is skipped as a whole.
                if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                    // Index 0 renders the register text button with a vertical link icon; its
                    // click goes to action 0 on the same fragment.
                    TextButton(
                        fragment.getString(R.string.valoracion__button_register),
                        LinkIcon(
                            false,
                            orientation = Orientation.VERTICAL,
                        ),
                        ChargeAssessmentClickActions(fragment, 0),
                        PaddingValues(horizontal = Dimens2.spacingMedium),
                        composer,
                        64,
                        0,
                    )
                } else composer.skipToGroupEnd()
            }
            // Index 1 renders the large primary finish button, wired to action 1, with large top
            // spacing separating it from the content above.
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
                            ChargeAssessmentClickActions(fragment, 1),
                            PaddingValues(top = Dimens2.spacingLarge),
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
                // Any index other than 0 or 1 falls here, so every unknown value renders the
                // secondary comment button wired to action 2.
                run {
                    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                        StyledButton(
                            fragment.getString(R.string.valoracion__comment_button_title),
                            SecondaryButtonStyle(
                                alignment = ButtonAlignment.TEXT_LEFT,
                                isLoading = false
                            ),
                            0,
                            ChargeAssessmentClickActions(fragment, 2),
                            PaddingValues(all = Dimens2.spacingMedium),
                            true,
                            0f,
                            composer,
                            196672,
                            68
                        )
                    } else composer.skipToGroupEnd()
                }
            }
        }
    }
}
