package app.banner2

import app.ui2.IconModel

/**
 * Icon model holding the list of vertical items.
 */
data class Vertical(val items: List<VerticalItem>) : IconModel()
