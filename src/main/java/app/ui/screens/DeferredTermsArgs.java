/*
 * Navigation arguments holding one boolean, needReactivate. fromBundle reads it from a Bundle and
 * uses false when the key is missing. Equality, hashing and printing all depend on that flag
 * alone.
 */
package app.ui.screens;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.engine.StringFormatter;
import util.EventModelFactory;
import androidx.navigation.NavArgs;

public final class DeferredTermsArgs implements NavArgs {
    public final HashMap arguments;

    public DeferredTermsArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static DeferredTermsArgs fromBundle(@NonNull Bundle bundle) {
        DeferredTermsArgs args = new DeferredTermsArgs();
        // If the bundle has the key, StringFormatter.copyBoolean copies it across; otherwise
        // Boolean.FALSE is stored, so a missing key reads as false.
        if (EventModelFactory.hasArgument(bundle, "needReactivate", DeferredTermsArgs.class)) {
            StringFormatter.copyBoolean(bundle, "needReactivate", args.arguments, "needReactivate");
        } else {
            args.arguments.put("needReactivate", Boolean.FALSE);
        }

        return args;
    }

    public boolean getNeedReactivate() {
        // The key must be present: on a map without it, such as a freshly constructed instance,
        // unboxing the null throws NullPointerException.
        return (Boolean)this.arguments.get("needReactivate");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null && DeferredTermsArgs.class == other.getClass()) {
                DeferredTermsArgs otherArgs = (DeferredTermsArgs)other;
                // Presence is compared before values because the getter cannot run on a map that
                // lacks the key.
                if (this.arguments.containsKey("needReactivate") != otherArgs.arguments.containsKey("needReactivate")) {
                    return false;
                }

                if (this.getNeedReactivate() != otherArgs.getNeedReactivate()) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    public int hashCode() {
        // Gives 32 for true and 31 for false.
        return 31 + (this.getNeedReactivate() ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DeferredTermsFragmentArgs{needReactivate=");
        builder.append(this.getNeedReactivate());
        builder.append("}");
        return builder.toString();
    }
}
