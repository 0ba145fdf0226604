/*
 * Pairs a button's text label with a drawable resource for its icon.
 */
package app.animation2

import androidx.annotation.DrawableRes

data class WelnevoButtonItem(
    val label: String,
    @DrawableRes val icon: Int
)
