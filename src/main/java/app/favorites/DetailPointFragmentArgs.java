/*
 * Navigation directions that carry one recharge-point station to a detail destination. The
 * constructor stores the station in the arguments map under "station". getStation reads it back,
 * getArguments copies it into a Bundle for the navigation component, and getActionId gives the
 * fixed action resource id. equals and hashCode look only at that one entry, with hashCode also
 * mixing in the action id, so two instances holding equal stations compare equal and hash alike.
 */
package app.favorites;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;

import java.io.Serializable;
import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class DetailPointFragmentArgs implements NavDirections {
    /**
     * Keyed by argument name. The map is public and mutable, so the non-null rule is checked only
     * by the constructor.
     */
    public final HashMap arguments = new HashMap<>();

    public DetailPointFragmentArgs(StationRechargePointM station) {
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
            DetailPointFragmentArgs other = (DetailPointFragmentArgs)object;
            // A missing key and a key mapped to null both make getStation() return null, so this
            // check is what tells those two cases apart.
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
        return com.welnevo.xmartplace.R.id.action_favoritoFragment_to_detallePuntoFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if(this.arguments.containsKey("station")) {
            StationRechargePointM rechargePoint = (StationRechargePointM)this.arguments.get("station");
            // The branch is chosen from the declared class, not the object. A Parcelable class, or
            // a null value, goes to putParcelable. Otherwise the class must be Serializable, or
            // this throws UnsupportedOperationException.
            if(!Parcelable.class.isAssignableFrom(StationRechargePointM.class) && rechargePoint != null) {
                if(Serializable.class.isAssignableFrom(StationRechargePointM.class)) {
                    bundle.putSerializable("station", Serializable.class.cast(rechargePoint));
                }
                else {
                    throw new UnsupportedOperationException(StationRechargePointM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else {
                bundle.putParcelable("station", Parcelable.class.cast(rechargePoint));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Combines the station's hash, or 0 when absent, with the action id, which matches what
        // equals compares.
        return CoordinateFormatter.combineHash(31, this.getStation() != null ? this.getStation().hashCode() : 0, 31, com.welnevo.xmartplace.R.id.action_favoritoFragment_to_detallePuntoFragment);
    }

    public final StationRechargePointM getStation() {
        return (StationRechargePointM)this.arguments.get("station");
    }

    @Override
    public final String toString() {
        // The station is printed through its own toString.
        return "ActionFavoritoFragmentToDetallePuntoFragment(actionId=2131362015){station=" + this.getStation() + "}";
    }
}
