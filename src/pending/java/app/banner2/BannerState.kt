package app.banner2

import app.ui2.IconModel

/**
 * Icon model holding the list of banner items.
 */
data class Banner(val items: List<BannerItem>) : IconModel()
