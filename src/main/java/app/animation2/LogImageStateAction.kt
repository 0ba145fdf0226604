/*
 * Shared lambda that logs each image painter state at debug level.
 */
package app.animation2

import android.util.Log
import coil.compose.AsyncImagePainter

val LogImageStateAction = { state: AsyncImagePainter.State ->
    Log.d("AyncImage", " state$state")
}
