/*
 * Holds the cancel destination's route pattern with its single keySubscription argument and fills
 * that pattern with a serialized subscription.
 */
package app.navigation.subscription

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.milestone.NavRoute
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionCancelRoute(
    route: String,
    arguments: List<NamedNavArgument>
) : NavRoute(route, arguments) {
    fun cancelRoute(subscription: Subscription): String {
        // The placeholder comes from the first argument's name, giving {keySubscription}; the
        // argument list must not be empty.
        val placeholder = "{" + arguments[0].name + "}"
        // Replaces every case-sensitive match, so the shared instance yields
        // subscription/subscriptionsCancel?keySubscription= followed by the encoded JSON.
        return route.replace(placeholder, Subscription.toEncodedJson(subscription), false)
    }

    companion object {
        val cancelRoute: SubscriptionCancelRoute = SubscriptionCancelRoute(
            route = "subscription/subscriptionsCancel?keySubscription={keySubscription}",
            arguments = listOf(
                navArgument("keySubscription", NavGraphArgumentBuilder.cancelSubscriptionArgument)
            )
        )
    }
}
