/*
 * Holds reusable Navigation Compose configuration lambdas: argument builders that each declare a
 * string-typed route argument and set whether it may be null, plus two transitions that turn
 * animation off.
 */
package app.navigation.subscription

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType

object NavGraphArgumentBuilder {
    /**
     * Every builder here calls a() and then sets nullable; only detailSubscriptionActiveArg allows null, and
     * the rest reject a missing value.
     */
    @JvmField val detailSubscriptionArg: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    @JvmField val havePayMethodSubscriptionArg: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    /**
     * Configures the keySubscription argument of SubscriptionCancelRoute, so a cancel route must
     * carry a non-null string.
     */
    val cancelSubscriptionArgument: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    @JvmField val havePayMethodPayMethodArg: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    @JvmField val noPayMethodSubscriptionArg: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    /**
     * The only builder here that sets nullable to true, so the destination using it accepts a
     * missing or null string.
     */
    @JvmField val detailSubscriptionActiveArg: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = true
    }
    /**
     * Configures the keySubscription argument of SubscriptionFinishRoute.
     */
    val finishSubscriptionArgument: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    @JvmField val cancelConfirmSubscriptionArg: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = false
    }
    /**
     * Returns EnterTransition.None for every back-stack entry, so a destination using it appears
     * without animation.
     */
    val noEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
        EnterTransition.None
    }
    /**
     * Counterpart for leaving a destination: ExitTransition.None, so it disappears without
     * animation.
     */
    val noExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = {
        ExitTransition.None
    }
}
