/*
 * Draws the secondary tab-row indicator under the tab whose index was fixed at construction,
 * offsetting it to that tab's position and coloring it with the highlighted text color.
 */
package app.settings.params

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ui.theme.ColorPalette as HighlightColors

class TabIndicatorLambda(
    @JvmField val tabIndex: Int
) : Lambda<Any?>(3) {

    @Composable
    operator fun invoke(positions: List<TabPosition>) {
        val tabPositions = positions
        val modifier = Modifier.fillMaxWidth()
        // tabIndex must lie within positions, or this lookup throws IndexOutOfBoundsException.
        val position = tabPositions[tabIndex]
        TabRowDefaults.SecondaryIndicator(
            modifier.tabIndicatorOffset(position),
            color = HighlightColors.TextHighlighted,
        )
    }

}
