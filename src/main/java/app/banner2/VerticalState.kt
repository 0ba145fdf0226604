package app.banner2

import app.ui2.IconModel
import app.banner.model.BannerItem as VerticalItem

/**
 * Icon model holding the list of vertical items.
 */
data class Vertical(val items: List<VerticalItem>) : IconModel()
