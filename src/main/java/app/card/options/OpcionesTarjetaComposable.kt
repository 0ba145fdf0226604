/*
 * Renders one button of the card options screen, and each button's tap runs an
 * OpcionesTarjetaSaveAction on the same fragment.
 */
package app.card.options

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.ui2.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import app.theme2.Dimens2 as Dimens

/**
 * Compose content for the options screen; action 0 renders the primary save button, any other
 * value the secondary cancel button.
 */
class OpcionesTarjetaComposable(
    val optionsFragment: OpcionesTarjetaFragment,
    val action: Int
) {
    @Composable
    operator fun invoke() {
        val fragment = optionsFragment
        // Save runs action 1, the path that validates and saves, and has large top spacing. Cancel
        // runs action 2, which falls to that class's back-handler branch, and has small spacing.
        when (action) {
            0 -> {
                val string = fragment.getString(R.string.label_save)
                val textLeft = ButtonAlignment.TEXT_LEFT
                val large = ButtonSize.LARGE
                StyledButton(string, PrimaryButtonStyle(textLeft, large, false), OpcionesTarjetaSaveAction(fragment, 1), padding = PaddingValues(top = Dimens.spacingLarge))
            }
            else -> {
                val string2 = fragment.getString(R.string.btn_cancel)
                val style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                StyledButton(string2, style, OpcionesTarjetaSaveAction(fragment, 2), padding = PaddingValues(top = Dimens.spacingSmall))
            }
        }
    }
}
