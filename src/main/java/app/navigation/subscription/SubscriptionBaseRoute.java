/*
 * Abstract NavRoute base whose constructor passes a null route and a null argument list.
 */
package app.navigation.subscription;

import app.milestone.NavRoute;

public abstract class SubscriptionBaseRoute extends NavRoute {
    public static final int version = 0;

    protected SubscriptionBaseRoute() {
        super(null, null);
    }
}
