package app.card.options

import androidx.compose.runtime.Composer
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import buttons.TextPosition
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import kotlin.jvm.functions.Function2
import app.theme2.Dimens2 as Dimens
import ui.Buttons

/**
 * Compose content lambda for the options screen; action 0 renders the primary save button, any
 * other value the secondary cancel button.
 */
class OpcionesTarjetaComposable(
    val optionsFragment: OpcionesTarjetaFragment,
    val action: Int
) : Function2<Any, Any, Any> {
    override fun invoke(obj: Any, obj2: Any): Any {
        val fragment = optionsFragment
        when (action) {
            0 -> {
                val composer = obj as Composer
                val changed = (obj2 as Number).toInt()
                // Masking with 11 and comparing to 2 means no tracked input changed, so the group
                // is skipped when the composer permits it.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val string = fragment.getString(2132018597)
                    val textLeft = TextPosition.TEXT_LEFT
                    val large = ButtonSize.LARGE
                    // The save button runs OpcionesTarjetaSaveAction with action 1, so validation
                    // and saving happen on click.
                    Buttons.gowButton(string, PrimaryButtonStyle(textLeft, large, false), 0, OpcionesTarjetaSaveAction(fragment, 1), androidx.compose.foundation.layout.b_2.b(0.0f, Dimens.spacingLarge, 0.0f, 0.0f, 13), true, 0.0f, composer, 196672, 68)
                }
                return Unit
            }
            else -> {
                val composer2 = obj as Composer
                val changed2 = (obj2 as Number).toInt()
                if ((changed2 and 11) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    val string2 = fragment.getString(2132017236)
                    val style = SecondaryButtonStyle(TextPosition.TEXT_LEFT, false)
                    val small = ButtonSize.SMALL
                    // The cancel button uses action 2, which the save action treats as going back.
                    Buttons.gowButton(string2, style, 0, OpcionesTarjetaSaveAction(fragment, 2), androidx.compose.foundation.layout.b_2.b(0.0f, Dimens.spacingSmall, 0.0f, 0.0f, 13), true, 0.0f, composer2, 196672, 68)
                }
                return Unit
            }
        }
    }
}
