/*
 * Holds the navigation arguments of a web view screen, which are just the required, non-null
 * string "html", kept in a map. fromBundle checks that the key is present and its value is not
 * null, throwing IllegalArgumentException with a specific message for each failure, and then
 * stores the string. getHtml, equals, hashCode and toString all read that one entry. Two instances
 * are therefore equal when both hold or both lack the key and their strings match.
 */
package app.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class LoadSibsAuthWebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static LoadSibsAuthWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoadSibsAuthWebViewFragmentArgs loadSibsAuthWebViewFragmentArgs = new LoadSibsAuthWebViewFragmentArgs();
        if (!EventModelFactory.hasArgument(bundle, "html", LoadSibsAuthWebViewFragmentArgs.class)) {
            throw new IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("html");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value.");
        }
        loadSibsAuthWebViewFragmentArgs.arguments.put("html", string);
        return loadSibsAuthWebViewFragmentArgs;
    }

    public final String getHtml() {
        return (String) arguments.get("html");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LoadSibsAuthWebViewFragmentArgs.class != object.getClass()) {
            return false;
        }
        LoadSibsAuthWebViewFragmentArgs other = (LoadSibsAuthWebViewFragmentArgs) object;
        if (arguments.containsKey("html") != other.arguments.containsKey("html")) {
            return false;
        }
        if (getHtml() != null ? !getHtml().equals(other.getHtml()) : other.getHtml() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-based hash for one field: 31 * 1 + hash of html, so a missing html
        // hashes to 31.
        return 31 + (getHtml() != null ? getHtml().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoadSibsAuthWebViewFragmentArgs{html=" + getHtml() + "}";
    }
}
