/*
 * Reads the optional filteredChargePoints argument from a navigation Bundle into the values map.
 * fromBundle always leaves the key in the map, holding null when the bundle lacks it. The getter,
 * equals, hashCode and toString all read the value from there.
 */
package app.charger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import args.BundleArgs;

import com.welnevo.xmartplace.new_architecture.features.map.presentation.model.ChargePointsFilteredUiModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class GalneBexFragmentArgs implements NavArgs {

    /**
     * An instance made with the implicit constructor starts empty, while fromBundle always adds
     * the key, and equals treats those two states as different.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static GalneBexFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GalneBexFragmentArgs galneBexFragmentArgs = new GalneBexFragmentArgs();
        if (BundleArgs.hasArgument(bundle, "filteredChargePoints", GalneBexFragmentArgs.class)) {
            // This type check gives the same answer on every call. Once it passes, the cast needs
            // the stored object to be a ChargePointsFilteredUiModel or null, or it throws
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(ChargePointsFilteredUiModel.class) || Serializable.class.isAssignableFrom(ChargePointsFilteredUiModel.class)) {
                galneBexFragmentArgs.values.put("filteredChargePoints", (ChargePointsFilteredUiModel) bundle.get("filteredChargePoints"));
            } else
                throw new UnsupportedOperationException(ChargePointsFilteredUiModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // Storing an explicit null keeps the key present, so args read from a bundle without
            // the entry equal args whose entry is null.
            galneBexFragmentArgs.values.put("filteredChargePoints", null);
        }
        return galneBexFragmentArgs;
    }

    public final ChargePointsFilteredUiModel getFilteredChargePoints() {
        return (ChargePointsFilteredUiModel) this.values.get("filteredChargePoints");
    }

    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || GalneBexFragmentArgs.class != object.getClass()) {
            return false;
        }
        GalneBexFragmentArgs galneBexFragmentArgs = (GalneBexFragmentArgs) object;
        if (this.values.containsKey("filteredChargePoints") != galneBexFragmentArgs.values.containsKey("filteredChargePoints")) {
            return false;
        }

        return getFilteredChargePoints() == null ? galneBexFragmentArgs.getFilteredChargePoints() == null : getFilteredChargePoints().equals(galneBexFragmentArgs.getFilteredChargePoints());
    }

    
    @Override
    public final int hashCode() {
        // A null value hashes to 31; otherwise the result is 31 plus the value's hash code.
        return (31 * 1) + (getFilteredChargePoints() != null ? getFilteredChargePoints().hashCode() : 0);
    }

    
    @Override
    public final String toString() {
        return "GalneBexFragmentArgs{filteredChargePoints=" + getFilteredChargePoints() + "}";
    }
}
