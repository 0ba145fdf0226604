/*
 * Navigation arguments that keep one ChargePointFilterUiModel in a map under the key "filter".
 * fromBundle fills that entry from a Bundle. getFilter, equals, hashCode and toString all read it
 * back under the same key.
 */
package app.map.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointFilterUiModel;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class ChargeFilterArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ChargeFilterArgs fromBundle(@NonNull Bundle bundle) {
        ChargeFilterArgs chargeFilterFragmentArgs = new ChargeFilterArgs();
        // Throws IllegalArgumentException when the argument is absent, because there is no default
        // value to fall back on.
        if (!EventModelFactory.hasArgument(bundle, "filter", ChargeFilterArgs.class)) {
            throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ChargePointFilterUiModel.class) || Serializable.class.isAssignableFrom(ChargePointFilterUiModel.class)) {
            ChargePointFilterUiModel model = (ChargePointFilterUiModel) bundle.get("filter");
            chargeFilterFragmentArgs.arguments.put("filter", model);
            return chargeFilterFragmentArgs;
        } else {
            throw new UnsupportedOperationException(ChargePointFilterUiModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final ChargePointFilterUiModel getFilter() {
        return (ChargePointFilterUiModel) this.arguments.get("filter");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChargeFilterArgs.class != obj.getClass()) {
            return false;
        }
        ChargeFilterArgs chargeFilterFragmentArgs = (ChargeFilterArgs) obj;
        if (this.arguments.containsKey("filter") != chargeFilterFragmentArgs.arguments.containsKey("filter")) {
            return false;
        }
        // Two instances match when both lack the key, or when both have it and their filters are
        // both null or equal.
        return getFilter() == null ? chargeFilterFragmentArgs.getFilter() == null : getFilter().equals(chargeFilterFragmentArgs.getFilter());
    }

    public final int hashCode() {
        // Only the filter contributes, so a null filter gives 31. Instances that differ only in
        // whether the key is present share this hash, which equals permits.
        return 31 + (getFilter() != null ? getFilter().hashCode() : 0);
    }

    public final String toString() {
        return "ChargeFilterFragmentArgs{filter=" + getFilter() + "}";
    }
}
