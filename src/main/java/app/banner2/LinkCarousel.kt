/*
 * Holds a link's label, its trailing drawable resource (a right arrow by default) and its click
 * handler.
 */
package app.banner2

import androidx.annotation.DrawableRes
import com.welnevo.xmartplace.R

data class LinkCarousel(
    val text: String,
    @DrawableRes val endIcon: Int = R.drawable.ic_ui_arrow_right,
    val onClick: () -> Unit
)
