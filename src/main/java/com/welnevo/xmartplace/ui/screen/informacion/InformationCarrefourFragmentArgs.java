/*
 * Reads the required integer "mode" navigation argument from a Bundle into a map and exposes it
 * with value equality. fromBundle is the only shown way to fill the map. A Bundle without "mode"
 * fails at once instead of falling back to a default.
 */
package com.welnevo.xmartplace.ui.screen.informacion;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class InformationCarrefourFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static InformationCarrefourFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InformationCarrefourFragmentArgs __result = new InformationCarrefourFragmentArgs();
        // Without the key this throws IllegalArgumentException, because no default value is
        // declared for "mode".
        if (EventModelFactory.hasArgument(bundle, "mode", InformationCarrefourFragmentArgs.class)) {
            int mode;
            mode = bundle.getInt("mode");
            __result.arguments.put("mode", mode);
        } else {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getMode() {
        // Unboxes the stored Integer. On an instance whose map lacks "mode", the cast of null
        // throws NullPointerException, so only instances built by fromBundle should be read.
        return (int) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InformationCarrefourFragmentArgs that = (InformationCarrefourFragmentArgs) object;
        // Checks that "mode" is present on both sides before comparing the values.
        if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
            return false;
        }
        if (getMode() != that.getMode()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Only mode feeds the hash; for example, mode 2 gives 31 * 1 + 2 = 33.
        __result = 31 * __result + getMode();
        return __result;
    }

    @Override
    public String toString() {
        return "InformationCarrefourFragmentArgs{"
                + "mode=" + getMode()
                + "}";
    }
}
