/*
 * Describes the navigation step from home to the station-sheet screen, carrying one
 * StationDieselPointM. The same model type is used here as for the diesel-detail step, but the
 * action id differs, which is what separates the two destinations. The constructor fills the map,
 * getArguments turns it into a Bundle, and equals and hashCode compare the entry and the id.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeFragmentToFichaEstacion implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The station is stored as given, including null.
   */
  public ActionHomeFragmentToFichaEstacion(StationDieselPointM station) {
    this.arguments.put("station", station);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is set by the constructor, so the test only matters if the public map was changed.
    if (arguments.containsKey("station")) {
      StationDieselPointM station = (StationDieselPointM) arguments.get("station");
      // The choice is made on the declared class, not the instance. A null station is stored
      // through putParcelable.
      if (Parcelable.class.isAssignableFrom(StationDieselPointM.class) || station == null) {
        __result.putParcelable("station", Parcelable.class.cast(station));
      } else if (Serializable.class.isAssignableFrom(StationDieselPointM.class)) {
        __result.putSerializable("station", Serializable.class.cast(station));
      } else {
        // Every build throws if StationDieselPointM is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(StationDieselPointM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // This id alone separates the action from the diesel-detail one, which carries the same
    // argument type.
    return R.id.action_home_fragment_to_ficha_estacion;
  }

  @SuppressWarnings("unchecked")
  public StationDieselPointM getStation() {
    return (StationDieselPointM) arguments.get("station");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionHomeFragmentToFichaEstacion that = (ActionHomeFragmentToFichaEstacion) object;
    // Presence is compared before value, so an entry removed from the public map breaks equality
    // with an untouched copy.
    if (arguments.containsKey("station") != that.arguments.containsKey("station")) {
      return false;
    }
    if (getStation() != null ? !getStation().equals(that.getStation()) : that.getStation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null station contributes 0, giving 961 plus the action id.
    result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Unlike its neighbours, the label matches the class name with no Fragment suffix.
    return "ActionHomeFragmentToFichaEstacion(actionId=" + getActionId() + "){"
        + "station=" + getStation()
        + "}";
  }
}
