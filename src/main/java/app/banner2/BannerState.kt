/*
 * Wraps a list of BannerItem values in an IconModel subtype.
 */
package app.banner2

import app.ui2.IconModel
import app.banner.model.BannerItem

data class Banner(val items: List<BannerItem>) : IconModel()
