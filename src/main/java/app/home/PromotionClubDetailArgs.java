/*
 * Navigation arguments holder for one required boolean, hasLoyalty. fromBundle reads it from a
 * Bundle into the arguments map or throws when it is absent. The getter, equality, hash and text
 * form all read that single map entry.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

public final class PromotionClubDetailArgs implements NavArgs {
    /**
     * Keyed by argument name with boxed values; getHasLoyalty unboxes the entry, so it needs the
     * key present, as fromBundle ensures.
     */
    public final HashMap arguments;

    public PromotionClubDetailArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static PromotionClubDetailArgs fromBundle(@NonNull Bundle bundle) {
        PromotionClubDetailArgs result = new PromotionClubDetailArgs();
        // When EventModelFactory.hasArgument returns false the method throws instead of using a
        // default, so the argument is required.
        if (EventModelFactory.hasArgument(bundle, "hasLoyalty", PromotionClubDetailArgs.class)) {
            boolean hasLoyalty = bundle.getBoolean("hasLoyalty");
            result.arguments.put("hasLoyalty", hasLoyalty);
        } else {
            throw new IllegalArgumentException("Required argument \"hasLoyalty\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    public final boolean getHasLoyalty() {
        return (boolean) this.arguments.get("hasLoyalty");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            PromotionClubDetailArgs that = (PromotionClubDetailArgs)obj;
            // Presence of the key is compared before the value.
            if (this.arguments.containsKey("hasLoyalty") != that.arguments.containsKey("hasLoyalty")) {
                return false;
            } else {
                return this.getHasLoyalty() == that.getHasLoyalty();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        byte result = 1;
        // Example: true gives 31 * 1 + 1 = 32, and false gives 31.
        return 31 * result + (this.getHasLoyalty() ? 1 : 0);
    }

    public String toString() {
        return "PromotionClubWelnevoDetailFragmentArgs{hasLoyalty=" + this.getHasLoyalty() + "}";
    }
}
