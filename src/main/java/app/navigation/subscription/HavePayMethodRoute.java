/*
 * Declares one shared route for the subscription havePayMethod screen, whose path takes
 * keySubscription and keyPayMethod as query placeholders.
 */
package app.navigation.subscription;

import kotlin.collections.CollectionsKt;
import app.milestone.NavRoute;
import androidx.navigation.NamedNavArgument;
import app.ui2.ShapeFactory;

import java.util.List;

public final class HavePayMethodRoute extends NavRoute {
    /**
     * Each placeholder in the template is paired with a NamedNavArgument of the same name, built
     * from a NavGraphArgumentBuilder definition.
     */
    public static final HavePayMethodRoute route = new HavePayMethodRoute("subscription/havePayMethod?keySubscription={keySubscription}&keyPayMethod={keyPayMethod}", CollectionsKt.listOf(new NamedNavArgument[]{ShapeFactory.buildNamed("keySubscription", NavGraphArgumentBuilder.havePayMethodSubscriptionArg), ShapeFactory.buildNamed("keyPayMethod", NavGraphArgumentBuilder.havePayMethodPayMethodArg)}));

    public HavePayMethodRoute(String route, List args) {
        super(route, args);
    }
}
