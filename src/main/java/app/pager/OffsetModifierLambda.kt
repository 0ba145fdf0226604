/*
 * Returns a horizontal pixel offset equal to percent hundredths of fraction, truncated, with
 * density ignored; 456 and 25 give 114.
 */
package app.pager

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

class OffsetModifierLambda(
    private val fraction: Float,
    private val percent: Int,
) : Lambda<IntOffset>(1), (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset =
        IntOffset((percent / 100.0f * fraction).toInt(), 0)
}
