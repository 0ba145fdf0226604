package app.animation2

import android.util.Log
import coil.compose.AsyncImagePainter.State as i_2

/**
 * Logs every image state change at debug level under a fixed tag.
 */
val LogImageStateAction = { state: i_2 ->
    Log.d("AyncImage", " state$state")
}
