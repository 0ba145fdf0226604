package app.banner2

import androidx.annotation.DrawableRes

/**
 * A carousel link: label, trailing drawable and a click callback.
 */
data class LinkCarousel(
    val text: String,
    @DrawableRes val endIcon: Int = 2131231233,
    val onClick: () -> Unit
)
