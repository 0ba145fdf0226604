package app.banner.model

import Q0.x_2
import Z.Y0_2
import app.button.ButtonActionLambda
import n0.U_2

/**
 * Pointer input block that detects presses and taps.
 */
class CollectSuspendLambda(
    val animationEnd: () -> Unit,
    val animation: U_2,
) : suspend (x_2) -> Unit {

    override suspend fun invoke(scope: x_2) {
        val onPress = CollectLambda()
        val onTap = ButtonActionLambda(animationEnd, animation, 1)
        // Press handling waits on the gesture scope, and a tap ends the animation through the
        // button action.
        Y0_2.d(scope, onPress, onTap, 3)
    }
}
