package app.banner.model

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/**
 * Press handler that waits on the press gesture scope.
 */
class CollectLambda : suspend (PressGestureScope, Offset) -> Unit {

    /**
     * Suspends until the press scope completes; the press position is not used.
     */
    override suspend fun invoke(scope: PressGestureScope, position: Offset) {
        scope.tryAwaitRelease()
    }
}
