/*
 * Declares one shared route for the subscription detail screen, with keySubscription and
 * keySubscriptionActive as query placeholders.
 */
package app.navigation.subscription;

import kotlin.collections.CollectionsKt;
import app.milestone.NavRoute;
import androidx.navigation.NamedNavArgument;
import app.ui2.ShapeFactory;

import java.util.List;

public final class SubscriptionDetailRoute extends NavRoute {
    /**
     * The argument list keeps the template's order, keySubscription first and then
     * keySubscriptionActive, each built by buildNamed from its NavGraphArgumentBuilder definition.
     */
    public static final SubscriptionDetailRoute route = new SubscriptionDetailRoute("subscription/detail?keySubscription={keySubscription}&keySubscriptionActive={keySubscriptionActive}", CollectionsKt.listOf(new NamedNavArgument[]{ShapeFactory.buildNamed("keySubscription", NavGraphArgumentBuilder.detailSubscriptionArg), ShapeFactory.buildNamed("keySubscriptionActive", NavGraphArgumentBuilder.detailSubscriptionActiveArg)}));

    public SubscriptionDetailRoute(String route, List args) {
        super(route, args);
    }
}
