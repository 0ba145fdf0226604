/*
 * Models a vertical banner that carries only a link, body text and image, with button, details and
 * title always null and isEnabled always true. Equality, hashing and the string form are written
 * by hand over the BannerItem properties, so two instances with the same link, body and image
 * compare equal.
 */
package app.banner.model

import app.animation2.ImageDataSource

class LogoPartnerBanner(
    override val link: LinkCardThumbnail?,
    override val body: String?,
    override val image: ImageDataSource,
) : BannerItem() {

    override val type = BannerType.VERTICAL
    override val button: ButtonCardThumbnail? = null
    override val details: String? = null
    override val title: String? = null
    override val isEnabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoPartnerBanner) return false
        return link == other.link &&
            button == other.button &&
            body == other.body &&
            details == other.details &&
            title == other.title &&
            image == other.image &&
            isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        // Hashing starts from the constant VERTICAL type and folds in each property with a
        // multiply-by-31 step, using 0 for nulls and 1 or 0 for the flag.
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
        "LogoPartner(type=$type, link=$link, button=$button, body=$body, details=$details, " +
            "title=$title, image=$image, isEnabled=$isEnabled)"
}
