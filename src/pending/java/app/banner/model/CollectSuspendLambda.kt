package app.banner.model

import androidx.compose.runtime.MutableState
import Q0.x_2
import Z.Y0_2
import app.button.ButtonActionLambda

/**
 * Pointer input block that detects presses and taps.
 */
class CollectSuspendLambda(
    val animationEnd: () -> Unit,
    val animation: MutableState,
) : suspend (x_2) -> Unit {

    override suspend fun invoke(scope: x_2) {
        val onPress = CollectLambda()
        val onTap = ButtonActionLambda(animationEnd, animation, 1)
        // Press handling waits on the gesture scope, and a tap ends the animation through the
        // button action.
        Y0_2.d(scope, onPress, onTap, 3)
    }
}
