/*
 * Shared navigation lambdas for reuse across destination declarations: transition builders that
 * turn animation off, and an argument builder for required string arguments.
 */
package app.milestone

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

object NavLambda {

    /**
     * Returns EnterTransition.None, so destinations appear without animation; EXIT_TRANSITION does
     * the same on exit.
     */
    val ENTER_TRANSITION: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        EnterTransition.None
    }

    val EXIT_TRANSITION: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        ExitTransition.None
    }

    /**
     * Arguments built with this are strings, never nullable.
     */
    @JvmField
    val NAV_ARGUMENT: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = false
    }
}
