/*
 * Installs tap detection on a pointer input scope: a press only waits for release, and a completed
 * tap runs a ClickAction built from the animation end callback and the animation state.
 */
package app.banner.model

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.button.ClickAction as ButtonActionLambda

/**
 * Pointer input block that detects presses and taps.
 */
class CollectSuspendLambda(
    val animationEnd: () -> Unit,
    val animation: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        val onPress = CollectLambda()
        val onTap = ButtonActionLambda(animationEnd, animation, 1)
        // The press handler takes the scope as its first parameter rather than as a receiver; both
        // function types share one runtime interface, so the cast lets it serve as onPress.
        scope.detectTapGestures(onPress = onPress as suspend PressGestureScope.(Offset) -> Unit, onTap = onTap)
    }
}
