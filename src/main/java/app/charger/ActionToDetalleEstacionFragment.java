/*
 * Navigation action for R.id.action_cargadorCercanoFragment_to_detalleEstacionFragment that
 * carries one required StationDieselPointM under the "station" key. getArguments packs it into a
 * Bundle, and equals, hashCode and toString all read it back through getStation. equals requires
 * the exact same class, so this action never equals ActionToFichaEstacionFragment, even when both
 * hold the same station.
 */
package app.charger;

import android.os.Bundle;
import android.os.Parcelable;

import checksum.CoordinateFormatter;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToDetalleEstacionFragment implements NavDirections {

    public final HashMap values;

    /**
     * A null station is rejected with IllegalArgumentException before anything is stored, so the
     * constructor only ever leaves a non-null station in the map.
     */
    public ActionToDetalleEstacionFragment(StationDieselPointM stationDieselPointM) {
        this.values = new HashMap();
        if (stationDieselPointM != null) {
            this.values.put("station", stationDieselPointM);
            return;
        }
        throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
    }

    
    public final StationDieselPointM getStation() {
        return (StationDieselPointM) this.values.get("station");
    }

    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionToDetalleEstacionFragment.class != object.getClass()) {
            return false;
        }
        ActionToDetalleEstacionFragment actionToDetalleEstacionFragment = (ActionToDetalleEstacionFragment) object;
        // Instances made by the constructor both hold the key, so in practice the result rests on
        // the station's own equals below.
        if (this.values.containsKey("station") != actionToDetalleEstacionFragment.values.containsKey("station")) {
            return false;
        }

        return getStation() == null ? actionToDetalleEstacionFragment.getStation() == null : getStation().equals(actionToDetalleEstacionFragment.getStation());
    }

    
    @Override
    public final int getActionId() {
        return R.id.action_cargadorCercanoFragment_to_detalleEstacionFragment;
    }

    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("station")) {
            StationDieselPointM stationDieselPointM = (StationDieselPointM) values.get("station");
            // The station is non-null unless values was changed from outside, so the type alone
            // decides the branch. It uses putParcelable when StationDieselPointM is Parcelable,
            // putSerializable when it is only Serializable, and otherwise throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(StationDieselPointM.class) && stationDieselPointM != null) {
                if (Serializable.class.isAssignableFrom(StationDieselPointM.class)) {
                    bundle.putSerializable("station", Serializable.class.cast(stationDieselPointM));
                } else
                    throw new UnsupportedOperationException(StationDieselPointM.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                bundle.putParcelable("station", Parcelable.class.cast(stationDieselPointM));
            }
        }
        return bundle;
    }

    
    @Override
    public final int hashCode() {
        // The station hash and this action's id are passed to CoordinateFormatter.combine; the 0
        // branch only applies if the map entry was set to null from outside.
        return CoordinateFormatter.combine(31, getStation() != null ? getStation().hashCode() : 0, 31, R.id.action_cargadorCercanoFragment_to_detalleEstacionFragment);
    }

    
    @Override
    public final String toString() {
        return "ActionCargadorCercanoFragmentToDetalleEstacionFragment(actionId=" + R.id.action_cargadorCercanoFragment_to_detalleEstacionFragment + "){station=" + getStation() + "}";
    }
}
