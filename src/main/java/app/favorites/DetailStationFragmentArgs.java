/*
 * Navigation directions that carry one diesel-point station to its detail destination. The
 * constructor rejects null and stores the station under "station" in the arguments map. getStation
 * casts it back, getArguments copies it into a Bundle for the navigation component, and
 * getActionId returns the fixed action resource id. equals and hashCode depend only on that entry,
 * with hashCode also including the action id, so equal stations give equal directions.
 */
package app.favorites;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class DetailStationFragmentArgs implements NavDirections {
    /**
     * Keyed by argument name. The map is public and mutable, so only the constructor enforces the
     * non-null station.
     */
    public final HashMap arguments = new HashMap<>();

    public DetailStationFragmentArgs(StationDieselPointM station) {
        if(station == null) {
            throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("station", station);
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object != null && this.getClass() == object.getClass()) {
            DetailStationFragmentArgs other = (DetailStationFragmentArgs)object;
            // A missing key and a key mapped to null both make getStation() return null, and this
            // comparison is what separates those cases.
            if(this.arguments.containsKey("station") != other.arguments.containsKey("station")) {
                return false;
            }
            if(this.getStation() != null) {
                if(!this.getStation().equals(other.getStation())) {
                    return false;
                }
            }
            else if(other.getStation() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return com.welnevo.xmartplace.R.id.action_favoritoFragment_to_detalleEstacionFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(this.arguments.containsKey("station")) {
            StationDieselPointM stationPoint = (StationDieselPointM)this.arguments.get("station");
            // The choice depends on the declared class rather than the value. A Parcelable class,
            // or a null value, takes putParcelable. Otherwise the class must be Serializable, or
            // UnsupportedOperationException is thrown.
            if(!Parcelable.class.isAssignableFrom(StationDieselPointM.class) && stationPoint != null) {
                if(Serializable.class.isAssignableFrom(StationDieselPointM.class)) {
                    bundle.putSerializable("station", Serializable.class.cast(stationPoint));
                }
                else {
                    throw new UnsupportedOperationException(StationDieselPointM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                bundle.putParcelable("station", Parcelable.class.cast(stationPoint));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Mixes the station's hash, or 0 when there is none, with the action id, consistent with
        // what equals checks.
        return CoordinateFormatter.combineHash(31, this.getStation() != null ? this.getStation().hashCode() : 0, 31, com.welnevo.xmartplace.R.id.action_favoritoFragment_to_detalleEstacionFragment);
    }

    public final StationDieselPointM getStation() {
        return (StationDieselPointM)this.arguments.get("station");
    }

    @Override
    public final String toString() {
        // The station appears through its own toString.
        return "ActionFavoritoFragmentToDetalleEstacionFragment(actionId=2131362014){station=" + this.getStation() + "}";
    }
}
