package app.milestone;

import java.util.List;

/**
 * Base for a navigation destination: a route pattern plus the list of arguments it declares.
 */
public abstract class NavRoute {

    public final String route;
    public final List arguments;

    public NavRoute(String str, List list) {
        this.route = str;
        this.arguments = list;
    }
}
