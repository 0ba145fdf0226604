/*
 * Holds an image's source (drawable, URL or Lottie resource) and its scaling; construction throws
 * unless at least one source is non-null.
 */
package app.animation2

import androidx.annotation.DrawableRes
import androidx.compose.ui.layout.ContentScale

data class ImageDataSource(
    @DrawableRes val imageResource: Int? = null,
    val imageUrl: String? = null,
    @DrawableRes val lottieResource: Int? = null,
    val contentScale: ContentScale = ContentScale.Crop
) {
    init {
        require(imageResource != null || lottieResource != null || imageUrl != null) {
            "At least one of imageResource, lottieResource or imageUrl must be provided"
        }
    }

    /**
     * Returns a copy; this instance keeps its scale and sources.
     */
    fun withContentScale(contentScale: ContentScale): ImageDataSource {
        return this.copy(contentScale = contentScale)
    }

}
