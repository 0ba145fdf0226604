/*
 * Keeps either a label string or a Modifier in one field, with kind set by whichever constructor
 * ran. Kind 0 renders the label bold, in the highlighted color when its two ints are equal; kind 1
 * passes the stored Modifier to MilestoneBackground, imported as spacer.
 */
package app.settings.params

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.MilestoneBackground as spacer
import kotlin.jvm.internal.Lambda
import app.theme2.TextStyles
import app.theme2.FontWeights
import ui.theme.ColorPalette as HighlightColors

class TextLambda : Lambda<Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val firstValue: Int

    @JvmField
    val secondValue: Int

    /**
     * Kind 0 stores a String here and kind 1 a Modifier; the casts in invoke depend on that
     * pairing.
     */
    @JvmField
    val text: Any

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

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // This is a copy of the label style with the bold font weight applied.
                val style = TextStyles.labelStyle.copy(fontWeight = FontWeights.boldWeight)
                // For example, firstValue 2 and secondValue 2 give the highlighted color, while 2
                // and 3 give the default one.
                val color = if (this.firstValue == this.secondValue) HighlightColors.TextHighlighted else HighlightColors.TextDefault
                Text(text as String, color = color, style = style)
            }
            else -> {
                // firstValue and secondValue were the spacer's change flags and defaults.
                spacer(text as Modifier)
            }
        }
    }
}
