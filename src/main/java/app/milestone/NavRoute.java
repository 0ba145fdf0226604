package app.milestone;

import androidx.navigation.NamedNavArgument;

import java.util.List;

/**
 * Base for a navigation destination: a route pattern plus the list of arguments it declares.
 */
public abstract class NavRoute {

    public final String route;
    public final List<NamedNavArgument> arguments;

    public NavRoute(String str, List<NamedNavArgument> list) {
        this.route = str;
        this.arguments = list;
    }
}
