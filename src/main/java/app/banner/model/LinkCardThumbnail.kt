/*
 * Describes a banner text link with optional start and end icons and a click handler.
 */
package app.banner.model

import androidx.annotation.DrawableRes

data class LinkCardThumbnail(
    val text: String,
    @DrawableRes val startIcon: Int? = null,
    @DrawableRes val endIcon: Int? = null,
    val onClick: () -> Unit
)
