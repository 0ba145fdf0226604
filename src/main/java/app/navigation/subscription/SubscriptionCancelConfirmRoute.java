/*
 * Declares one shared route for the subscriptionsCancelConfirm screen, with a single query
 * placeholder named keySubscription.
 */
package app.navigation.subscription;

import kotlin.collections.CollectionsKt;
import app.milestone.NavRoute;
import app.ui2.ShapeFactory;

import java.util.List;

public final class SubscriptionCancelConfirmRoute extends NavRoute {
    /**
     * The argument name given to buildNamed must stay equal to the placeholder in the template.
     */
    public static final SubscriptionCancelConfirmRoute route = new SubscriptionCancelConfirmRoute("subscription/subscriptionsCancelConfirm?keySubscription={keySubscription}", CollectionsKt.listOf(ShapeFactory.buildNamed("keySubscription", NavGraphArgumentBuilder.cancelConfirmSubscriptionArg)));

    public SubscriptionCancelConfirmRoute(String route, List args) {
        super(route, args);
    }
}
