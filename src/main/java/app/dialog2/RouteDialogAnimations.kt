package app.dialog2

import android.view.Gravity
import animation.KeyframeTrack

/**
 * The route dialog's panel moves (RouteAnimationLambda kinds 0 and 3), as the cookie dialog moves
 * its own panel: in to where it is laid out, out past the bottom edge.
 */
object RouteDialogAnimations {
    val panelIn: KeyframeTrack.() -> Unit = { originalPosition() }
    val panelOut: KeyframeTrack.() -> Unit = { outOfScreen(Gravity.BOTTOM) }
}
