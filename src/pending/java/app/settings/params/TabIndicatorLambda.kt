package app.settings.params

import androidx.compose.runtime.Composer
import app.milestones.ui.CardContent
import app.theme2.HighlightColors
import app.ui.content.LayoutDefaults
import kotlin.jvm.internal.Lambda
import ui.material.TabIndicators
import ui.material.TabPosition
import ui.modifier.ComposedModifiers

class TabIndicatorLambda(
    @JvmField val tabIndex: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * There is no skip check here, so the indicator is emitted on every call.
     */
    override operator fun invoke(positions: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val tabPositions = positions as List<*>
        val composer = composerValue as Composer
        val modifier = androidx.compose.foundation.layout.c_2.a(LayoutDefaults.emptyModifier, 2)
        // tabIndex must be below tabPositions.size, or this throws IndexOutOfBoundsException.
        val position = tabPositions[tabIndex] as TabPosition
        TabIndicators.indicator(
            ComposedModifiers.composed(modifier, CardContent(position, 5)),
            0.0f,
            HighlightColors.selected,
            composer,
            0,
            2
        )
        return Unit
    }

}
