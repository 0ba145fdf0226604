/*
 * Reads the one required station argument from a Bundle into a map, exposes it through a getter,
 * and gives the holder value equality over that map. fromBundle is the path that enforces presence
 * and non-null. An instance made with the constructor starts empty, which is how getStation can
 * return null.
 */
package ui.detallepunto;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;
import androidx.navigation.NavArgs;
public final class DetallePuntoArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static DetallePuntoArgs fromBundle(@NonNull Bundle bundle) {
    DetallePuntoArgs __result = new DetallePuntoArgs();
    // fromBundle fails before storing anything in three cases: the key is absent
    // (IllegalArgumentException), the station class is neither Parcelable nor Serializable
    // (UnsupportedOperationException), or the value is null (IllegalArgumentException).
    if (EventModelFactory.hasArgument(bundle, "station", DetallePuntoArgs.class)) {
      final StationRechargePointM station;
      if (Parcelable.class.isAssignableFrom(StationRechargePointM.class) || Serializable.class.isAssignableFrom(StationRechargePointM.class)) {
        // The cast expects the bundle entry to be a StationRechargePointM; any other type under
        // station throws ClassCastException here.
        station = (StationRechargePointM) bundle.get("station");
      } else {
        throw new UnsupportedOperationException(StationRechargePointM.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (station == null) {
        throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("station", station);
    } else {
      throw new IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public StationRechargePointM getStation() {
    return (StationRechargePointM) arguments.get("station");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DetallePuntoArgs that = (DetallePuntoArgs) object;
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
    // A null or absent station hashes to 31; otherwise the result is 31 plus the station's own
    // hash.
    result = 31 * result + (getStation() != null ? getStation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetallePuntoFragmentArgs{"
        + "station=" + getStation()
        + "}";
  }
}
