/*
 * Declares one shared route for the subscriptionsNoPayMethod screen, with keySubscription as its
 * only query placeholder.
 */
package app.navigation.subscription;

import kotlin.collections.CollectionsKt;
import app.milestone.NavRoute;
import app.ui2.ShapeFactory;

import java.util.List;

public final class SubscriptionNoPayMethodRoute extends NavRoute {
    /**
     * Built once when the class loads, from a single NamedNavArgument.
     */
    public static final SubscriptionNoPayMethodRoute route = new SubscriptionNoPayMethodRoute("subscription/subscriptionsNoPayMethod?keySubscription={keySubscription}", CollectionsKt.listOf(ShapeFactory.buildNamed("keySubscription", NavGraphArgumentBuilder.noPayMethodSubscriptionArg)));

    public SubscriptionNoPayMethodRoute(String route, List args) {
        super(route, args);
    }
}
