package app.banner.model

import androidx.compose.foundation.gestures.PressGestureScope as a0_2
import androidx.compose.ui.geometry.Offset as c_2

/**
 * Press handler that waits on the press gesture scope.
 */
class CollectLambda : suspend (a0_2, c_2) -> Unit {

    /**
     * Suspends until the press scope completes; the press position is not used.
     */
    override suspend fun invoke(scope: a0_2, position: c_2) {
        scope.tryAwaitRelease()
    }
}
