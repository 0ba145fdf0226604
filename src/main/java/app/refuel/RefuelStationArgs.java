/*
 * Reads and holds the required, non-null station argument of the refuel station screen, keeping it
 * in a map keyed by argument name. fromBundle is the only shown way to fill the map. Equality,
 * hashing and the text form all read the station back through getStation.
 */
package app.refuel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;

import util.EventModelFactory;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @Role Arguments for {@link RefuelStationFragment}.
 */
public final class RefuelStationArgs implements NavArgs {

    public final HashMap values = new HashMap();

    @NonNull
    public static RefuelStationArgs fromBundle(@NonNull Bundle bundle) {
        RefuelStationArgs __result = new RefuelStationArgs();
        // A missing key throws IllegalArgumentException, because this argument has no default
        // value.
        if (EventModelFactory.hasArgument(bundle, "station", RefuelStationArgs.class)) {
            // Throws UnsupportedOperationException when the station type is neither Parcelable nor
            // Serializable, and does so before the value is read.
            if (!Parcelable.class.isAssignableFrom(StationDieselPointM.class)
                    && !Serializable.class.isAssignableFrom(StationDieselPointM.class)) {
                throw new UnsupportedOperationException(
                        StationDieselPointM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            StationDieselPointM station = (StationDieselPointM) bundle.get("station");
            // A key that is present but holds null is rejected too, so getStation never returns
            // null on an instance built by fromBundle.
            if (station == null) {
                throw new IllegalArgumentException(
                        "Argument \"station\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("station", station);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"station\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public StationDieselPointM getStation() {
        return (StationDieselPointM) values.get("station");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            RefuelStationArgs that = (RefuelStationArgs) object;
            if (this.values.containsKey("station")
                    != that.values.containsKey("station")) {
                return false;
            }
            return !(getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With a null station the hash is 31 * 1 + 0 = 31. No action id is mixed in, unlike in the
        // navigation actions.
        __result = 31 * __result + (getStation() != null ? getStation().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "RefuelStationFragmentArgs{" +
                "station=" + getStation() +
                "}";
    }

}
