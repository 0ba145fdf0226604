package app.settings.params

import androidx.compose.runtime.Composer
import app.ui.content.LayoutDefaults
import app.ui2.MilestoneViews
import kotlin.jvm.internal.Lambda
import ui.runtime.RuntimeComposer
import ui.theme.ThemeColors

/**
 * A four-argument item lambda whose index argument is ignored.
 */
class SpacerItemLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?, Any?) -> Any? {
    companion object {
        @JvmField
        val spacerItem: SpacerItemLambda = SpacerItemLambda(4)
    }

    override operator fun invoke(scope: Any?, index: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        // When the change bits match and the composer can skip, the spacer is skipped; otherwise
        // it is drawn again.
        if ((changed and 0x281) == 128 && (composer as RuntimeComposer).skipping()) {
            (composer as RuntimeComposer).skipToGroupEnd()
        } else {
            val modifier = LayoutDefaults.emptyModifier
            val vertical = ThemeColors.paddingLarge
            // Its size comes from the theme's paddingSmall and paddingLarge values.
            MilestoneViews.spacer(
                androidx.compose.foundation.layout.b_2.g(
                    modifier,
                    ThemeColors.paddingSmall,
                    vertical
                ), composer, 0, 0
            )
        }
        return Unit
    }
}
