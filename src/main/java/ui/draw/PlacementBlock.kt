/*
 * Places one measured child at the origin, choosing the placement call by layoutPosition.
 */
package ui.draw

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PlacementBlock(
    val measurable: Placeable,
    val layoutPosition: Int
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        when (layoutPosition) {
            // Codes 0, 1, 5 and 6 use placeRelative, which mirrors x in right-to-left layouts; 2
            // adds a graphics layer; any other code places absolutely.
            0, 1, 5, 6 -> {
                with(scope) { measurable.placeRelative(0, 0) }
            }
            2 -> {
                with(scope) { measurable.placeWithLayer(0, 0) }
            }
            else -> {
                with(scope) { measurable.place(0, 0) }
            }
        }
    }
}
