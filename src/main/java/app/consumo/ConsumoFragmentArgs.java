/*
 * Reads the consumption screen's navigation arguments from a Bundle into a values map. fromBundle
 * always stores both keys, defaulting each to 0, and the getters, equals, hashCode and toString
 * unbox those stored Integers. Instances are therefore expected to come from fromBundle.
 */
package app.consumo;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;

public final class ConsumoFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static ConsumoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConsumoFragmentArgs consumoFragmentArgs = new ConsumoFragmentArgs();
        // Presence of the card key is decided by EventModelFactory.hasArgument, while code below
        // uses Bundle.containsKey directly; either way a missing key becomes 0.
        if (EventModelFactory.hasArgument(bundle, "mostSelectThisCard", ConsumoFragmentArgs.class)) {
            consumoFragmentArgs.values.put("mostSelectThisCard", Integer.valueOf(bundle.getInt("mostSelectThisCard")));
        } else {
            consumoFragmentArgs.values.put("mostSelectThisCard", 0);
        }
        if (bundle.containsKey("code")) {
            consumoFragmentArgs.values.put("code", Integer.valueOf(bundle.getInt("code")));
        } else {
            consumoFragmentArgs.values.put("code", 0);
        }
        return consumoFragmentArgs;
    }

    /**
     * If the map lacks the key, as with an instance from the bare constructor, this unboxing
     * throws NullPointerException.
     */
    public final int getCode() {
        return ((Integer) this.values.get("code")).intValue();
    }

    public final int getMostSelectThisCard() {
        return ((Integer) this.values.get("mostSelectThisCard")).intValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumoFragmentArgs consumoFragmentArgs = (ConsumoFragmentArgs) o;
        if (this.values.containsKey("mostSelectThisCard") != consumoFragmentArgs.values.containsKey("mostSelectThisCard") || getMostSelectThisCard() != consumoFragmentArgs.getMostSelectThisCard() || this.values.containsKey("code") != consumoFragmentArgs.values.containsKey("code") || getCode() != consumoFragmentArgs.getCode()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: mostSelectThisCard 2 and code 5 give (2 + 31) * 31 + 5 = 1028.
        return ((getMostSelectThisCard() + 31) * 31) + getCode();
    }

    @Override
    public final String toString() {
        return "ConsumoFragmentArgs{mostSelectThisCard=" + getMostSelectThisCard() + ", code=" + getCode() + "}";
    }
}
