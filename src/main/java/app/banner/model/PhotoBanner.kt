/*
 * Models a large banner whose link, body, details, title and image come from the caller, with
 * button always null and isEnabled always true. Equality compares every BannerItem property except
 * type, which is the same for every instance. It only matches other PhotoBanner objects, so a
 * LogoPartnerBanner with equal fields is never equal to it.
 */
package app.banner.model

import app.animation2.ImageDataSource

class PhotoBanner(
    override val link: LinkCardThumbnail?,
    override val body: String?,
    override val details: String?,
    override val title: String?,
    override val image: ImageDataSource,
) : BannerItem() {

    override val type = BannerType.LARGE
    override val button: ButtonCardThumbnail? = null
    override val isEnabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoBanner) return false
        return link == other.link &&
            button == other.button &&
            body == other.body &&
            details == other.details &&
            title == other.title &&
            image == other.image &&
            isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        // Null properties add 0 to the hash, so an instance with all-null text fields still hashes
        // from its type, link and image.
        var result = type.hashCode()
        result = result * 31 + (link?.hashCode() ?: 0)
        result = result * 31 + (button?.hashCode() ?: 0)
        result = result * 31 + (body?.hashCode() ?: 0)
        result = result * 31 + (details?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + image.hashCode()
        result = result * 31 + (if (isEnabled) 1 else 0)
        return result
    }

    override fun toString(): String =
        "Photo(type=$type, link=$link, button=$button, body=$body, details=$details, " +
            "title=$title, image=$image, isEnabled=$isEnabled)"
}
