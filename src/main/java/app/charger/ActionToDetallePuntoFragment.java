/*
 * Navigation action for R.id.action_cargadorCercanoFragment_to_detallePuntoFragment that carries
 * one required StationRechargePointM under the "station" key of values. getArguments converts that
 * entry into a Bundle for the navigation library. equals, hashCode and toString compare and print
 * the same entry through getStation, so equal stations give equal actions.
 */
package app.charger;

import android.os.Bundle;
import android.os.Parcelable;

import checksum.CoordinateFormatter;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToDetallePuntoFragment implements NavDirections {

    public final HashMap values;

    /**
     * Null is refused with IllegalArgumentException, so a constructed instance starts with a
     * non-null station stored under "station".
     */
    public ActionToDetallePuntoFragment(StationRechargePointM stationRechargePointM) {
        this.values = new HashMap();
        if (stationRechargePointM != null) {
            this.values.put("station", stationRechargePointM);
            return;
        }
        throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
    }

    
    public final StationRechargePointM getStation() {
        return (StationRechargePointM) this.values.get("station");
    }

    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionToDetallePuntoFragment.class != object.getClass()) {
            return false;
        }
        ActionToDetallePuntoFragment actionToDetallePuntoFragment = (ActionToDetallePuntoFragment) object;
        // Key presence is checked before the values because the public map could lose the key. Two
        // constructed instances always pass this step.
        if (this.values.containsKey("station") != actionToDetallePuntoFragment.values.containsKey("station")) {
            return false;
        }

        return getStation() == null ? actionToDetallePuntoFragment.getStation() == null : getStation().equals(actionToDetallePuntoFragment.getStation());
    }

    
    @Override
    public final int getActionId() {
        return R.id.action_cargadorCercanoFragment_to_detallePuntoFragment;
    }

    
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("station")) {
            StationRechargePointM stationRechargePointM = (StationRechargePointM) values.get("station");
            // The branch depends on the station type rather than on the value. A Parcelable
            // StationRechargePointM goes through putParcelable, a Serializable-only one goes
            // through putSerializable, and a type that is neither throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(StationRechargePointM.class) && stationRechargePointM != null) {
                if (Serializable.class.isAssignableFrom(StationRechargePointM.class)) {
                    bundle.putSerializable("station", Serializable.class.cast(stationRechargePointM));
                } else
                    throw new UnsupportedOperationException(StationRechargePointM.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                bundle.putParcelable("station", Parcelable.class.cast(stationRechargePointM));
            }
        }
        return bundle;
    }

    
    @Override
    public final int hashCode() {
        // The station's hash code is combined with the action id through
        // CoordinateFormatter.combine, and 0 stands in for a missing station.
        return CoordinateFormatter.combine(31, getStation() != null ? getStation().hashCode() : 0, 31, R.id.action_cargadorCercanoFragment_to_detallePuntoFragment);
    }

    
    @Override
    public final String toString() {
        return "ActionCargadorCercanoFragmentToDetallePuntoFragment(actionId=" + R.id.action_cargadorCercanoFragment_to_detallePuntoFragment + "){station=" + getStation() + "}";
    }
}
