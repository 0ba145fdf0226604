/*
 * Navigation arguments for the web card screen, parsed from a Bundle into a map keyed by argument
 * name. fromBundle requires a non-null url and defaults isBase64 to false, so every instance it
 * returns holds both keys. The getters cast the map values back, and equals, hashCode and toString
 * use the same two keys.
 */
package app.web;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class WebCardFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static WebCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebCardFragmentArgs webCardFragmentArgs = new WebCardFragmentArgs();
        // url has no default value: a missing key throws below, and a key present with a null
        // value throws as well.
        if (EventModelFactory.hasArgument(bundle, "url", WebCardFragmentArgs.class)) {
            String string = bundle.getString("url");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }

            webCardFragmentArgs.arguments.put("url", string);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }

        // isBase64 is optional and reads as false when absent.
        if (bundle.containsKey("isBase64")) {
            webCardFragmentArgs.arguments.put("isBase64", Boolean.valueOf(bundle.getBoolean("isBase64")));
        } else {
            webCardFragmentArgs.arguments.put("isBase64", Boolean.valueOf(false));
        }

        return webCardFragmentArgs;
    }

    public final String getUrl() {
        return (String) this.arguments.get("url");
    }

    public final boolean getIsBase64() {
        boolean isBase64;
        // Unboxing throws NullPointerException if the map lacks isBase64, which can only happen
        // for an instance not built by fromBundle.
        if (((Boolean) this.arguments.get("isBase64")).booleanValue()) {
            isBase64 = true;
        } else {
            isBase64 = false;
        }
        return isBase64;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                if (this.getClass() == object.getClass()) {
                    WebCardFragmentArgs webAutoriceCardFragmentArgs = (WebCardFragmentArgs) object;
                    if (this.arguments.containsKey("url") != webAutoriceCardFragmentArgs.arguments.containsKey("url")) {
                        return false;
                    }

                    // Null-safe url comparison: two null urls match.
                    if (this.getUrl() == null ? webAutoriceCardFragmentArgs.getUrl() != null : !this.getUrl().equals(webAutoriceCardFragmentArgs.getUrl())) {
                        return false;
                    }

                    if (this.arguments.containsKey("isBase64") != webAutoriceCardFragmentArgs.arguments.containsKey("isBase64")) {
                        return false;
                    }

                    return this.getIsBase64() == webAutoriceCardFragmentArgs.getIsBase64();
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int urlHash;
        byte base64Bit;
        if (this.getUrl() != null) {
            urlHash = this.getUrl().hashCode();
        } else {
            urlHash = 0;
        }

        // Example: url "a" hashes to 97, giving (97 + 31) * 31 = 3968; one is added when isBase64
        // is true.
        int result = (urlHash + 31) * 31;
        if (this.getIsBase64()) {
            base64Bit = 1;
        } else {
            base64Bit = 0;
        }

        return result + base64Bit;
    }

    @Override
    public final String toString() {
        return "WebAutoriceCardFragmentArgs{url=" + this.getUrl() + ", isBase64=" + this.getIsBase64() + "}";
    }
}
