package app.dialog2

import android.view.Gravity
import animation.AnimationBuilder

/**
 * The route dialog's panel moves (RouteAnimationLambda kinds 0 and 3), as the cookie dialog moves
 * its own panel: in to where it is laid out, out past the bottom edge.
 */
object RouteDialogAnimations {
    val panelIn: AnimationBuilder.Target.() -> Unit = { originalPosition() }
    val panelOut: AnimationBuilder.Target.() -> Unit = { outOfScreen(Gravity.BOTTOM) }
}
