package app.settings.params

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.HighlightColors
import app.ui2.MilestoneViews
import kotlin.jvm.internal.Lambda
import ui.material.TextViews
import ui.runtime.ComposeRuntime
import ui.runtime.RuntimeComposer
import app.theme2.TextStyles
import app.theme2.FontWeights
import ui.theme.ThemeTypography

/**
 * Kind 0 draws a tab label; kind 1 draws a spacer using the stored modifier.
 */
class TextLambda : Lambda<Any?>, (Any?, Any?) -> Any? {

    @JvmField
    val kind: Int

    @JvmField
    val firstValue: Int

    @JvmField
    val secondValue: Int

    @JvmField
    val text: Any

    /**
     * text is stored as Any, and kind 0 casts it back to String.
     */
    constructor(firstValue: Int, secondValue: Int, text: String) : super(2) {
        this.kind = 0
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.text = text
    }

    constructor(modifier: Modifier, firstValue: Int, secondValue: Int) : super(2) {
        this.kind = 1
        this.text = modifier
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    override operator fun invoke(composerValue: Any?, flagsValue: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerValue as Composer
                // When the change bits match and the composer can skip, the label is skipped.
                if (((flagsValue as Number).toInt() and 0xb) == 2 && (composer as RuntimeComposer).skipping()) {
                    (composer as RuntimeComposer).skipToGroupEnd()
                } else {
                    // This is a copy of the tabLabel style with the tabLabel font weight applied.
                    val style = TextStyles.copy(
                        ThemeTypography.tabLabel, 0L, 0L, FontWeights.tabLabel, null, 0L, 0, 0L, null, null, 16777211
                    )
                    // The label is highlighted only when the two ints are equal; otherwise it uses
                    // the unselected color.
                    val color = if (this.firstValue == this.secondValue) HighlightColors.selected else HighlightColors.unselected
                    TextViews.text(
                        text as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530
                    )
                }
            }
            else -> {
                val composer = composerValue as Composer
                // firstValue goes to the spacer as its change flags with bit 0 set, and
                // secondValue as its defaults.
                val flags = ComposeRuntime.updateChangedFlags(this.firstValue or 1)
                val defaults = secondValue
                MilestoneViews.spacer(text as Modifier, composer, flags, defaults)
            }
        }
        return Unit
    }
}
