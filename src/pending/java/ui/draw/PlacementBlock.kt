package ui.draw

import layout.Placeable
import layout.PlacementScope

class PlacementBlock(
    val measurable: Placeable,
    val layoutPosition: Int
) : (PlacementScope) -> Unit {
    override fun invoke(scope: PlacementScope) {
        // Positions 0, 1, 5 and 6 use placeRelative, 2 uses placeWithLayer, and every other value
        // uses plain place. Every branch places at offset 0, 0.
        when (layoutPosition) {
            0, 1, 5, 6 -> {
                PlacementScope.placeRelative(
                    scope,
                    measurable,
                    0,
                    0
                )
            }
            2 -> {
                PlacementScope.placeWithLayer(
                    scope,
                    measurable,
                    0,
                    0
                )
            }
            else -> {
                PlacementScope.place(
                    scope,
                    measurable,
                    0,
                    0
                )
            }
        }
    }
}
