package app.milestone;

import androidx.navigation.NamedNavArgument;

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription;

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

    /**
     * The route with the placeholder of each declared argument, in order, replaced by the value at
     * the same position; a subscription goes in as its encoded JSON.
     */
    public final String resolveRoute(Object... values) {
        String resolved = route;
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            String text = value instanceof Subscription
                    ? Subscription.Companion.toEncodedJson((Subscription) value) : String.valueOf(value);
            resolved = resolved.replace("{" + arguments.get(i).getName() + "}", text);
        }
        return resolved;
    }
}
