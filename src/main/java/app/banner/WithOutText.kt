/*
 * A banner item that holds only an image source and no text.
 */
package app.banner

import app.animation2.ImageDataSource

data class WithOutText(
    val image: ImageDataSource
) : BannerItem()
