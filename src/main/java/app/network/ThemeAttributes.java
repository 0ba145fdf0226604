/*
 * Resolves attributes against a context's theme. A missing value becomes null, the caller's
 * default, or an exception, depending on the method.
 */
package app.network;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttributes {

    public static TypedValue resolveAttribute(final Context context, final int attr) {
        TypedValue value = new TypedValue();
        // Passing true makes the theme follow references to their final value. A false return
        // means there is no value, which callers see as null.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            value = null;
        }
        return value;
    }

    public static boolean getBooleanAttribute(final Context context, final int attr, final boolean defaultValue) {
        final TypedValue resolveAttribute = resolveAttribute(context, attr);
        boolean result = defaultValue;
        // Other types fall back to the default.
        if (resolveAttribute != null && resolveAttribute.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any nonzero data counts as true.
            result = resolveAttribute.data != 0;
        }
        return result;
    }

    public static TypedValue getRequiredAttribute(final Context context, final String component, final int attr) {
        final TypedValue resolveAttribute = resolveAttribute(context, attr);
        if (resolveAttribute != null) {
            return resolveAttribute;
        }
        // The message names the calling component and the attribute's resource name, looked up
        // through the context's resources.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                component, context.getResources().getResourceName(attr)));
    }
}
