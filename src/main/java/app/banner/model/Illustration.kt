/*
 * Holds an illustrated banner's content, LARGE by default: optional texts, link and button, a
 * required image, and enabled unless set otherwise.
 */
package app.banner.model

import app.animation2.ImageDataSource

data class Illustration(
    override val type: BannerType = BannerType.LARGE,
    override val link: LinkCardThumbnail? = null,
    override val button: ButtonCardThumbnail?,
    override val body: String?,
    override val details: String? = null,
    override val title: String?,
    override val image: ImageDataSource,
    override val isEnabled: Boolean = true,
) : BannerItem()
