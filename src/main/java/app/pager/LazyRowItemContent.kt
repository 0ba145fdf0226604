/*
 * Renders one lazy-row slot by looking up the composable at index and drawing it inside a box
 * whose width is spacing dp.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class LazyRowItemContent(
    private val items: List<@Composable () -> Unit>,
    private val spacing: Float,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from items(itemCount) in LazyRowBuilderLambda, so it stays within items.
        val item = items[index]
        // Each item gets a box of fixed width.
        Box(Modifier.width(Dp(spacing))) {
            item()
        }
    }
}
