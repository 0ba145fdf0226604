package app.settings.params

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.MilestoneBackground as spacer
import kotlin.jvm.internal.Lambda
import app.theme2.Dimens2 as ThemeColors

/**
 * An item body whose index argument is ignored: the empty milestone card shown while the list loads.
 */
class SpacerItemLambda(arity: Int) : Lambda<Any?>(arity) {
    companion object {
        @JvmField
        val spacerItem: SpacerItemLambda = SpacerItemLambda(4)
    }

    @Composable
    operator fun invoke() {
        val modifier = Modifier
        val vertical = ThemeColors.spaceLarge
        // Its size comes from the theme's small and large spacing values.
        spacer(
            modifier.padding(
                ThemeColors.spaceSmall,
                vertical
            )
        )
    }
}
