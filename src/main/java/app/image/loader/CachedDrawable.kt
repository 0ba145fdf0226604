/*
 * Pairs a loaded drawable with whether it came from a cache.
 */
package app.image.loader

import android.graphics.drawable.Drawable

data class CachedDrawable(
    val drawable: Drawable,
    val fromCache: Boolean,
)
