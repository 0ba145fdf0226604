/*
 * Describes the navigation from the home screen to the vehicle-recharge screen, keyed by a
 * required transactionId. The constructor stores transactionId and puts stationId as an explicit
 * null, so both keys are present on a fresh instance. chargeOperatorId, alliance and
 * pendingEventLoader have no setters and appear only if put into the public map. getArguments
 * turns the map into a bundle, defaulting chargeOperatorId to null and the two flags to false. The
 * navigation component pairs that bundle with the id from getActionId.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ActionHomeFragmentToRecargarVehiculoFragment implements NavDirections {
  /**
   * String values here may be null, but the two flag keys must hold non-null Booleans if present,
   * since both getArguments and the flag getters unbox them.
   */
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToRecargarVehiculoFragment(@NonNull String transactionId) {
    if (transactionId == null) {
      throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("transactionId", transactionId);
    // Putting null instead of leaving the key out makes containsKey true, so getArguments always
    // writes a stationId entry and equals sees the key as present.
    this.arguments.put("stationId", null);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // chargeOperatorId is the only string with a default. transactionId and stationId are written
    // only when present, which they are after construction unless removed from the map.
    if (arguments.containsKey("chargeOperatorId")) {
      String chargeOperatorId = (String) arguments.get("chargeOperatorId");
      __result.putString("chargeOperatorId", chargeOperatorId);
    } else {
      __result.putString("chargeOperatorId", null);
    }
    if (arguments.containsKey("transactionId")) {
      String transactionId = (String) arguments.get("transactionId");
      __result.putString("transactionId", transactionId);
    }
    if (arguments.containsKey("stationId")) {
      String stationId = (String) arguments.get("stationId");
      __result.putString("stationId", stationId);
    }
    if (arguments.containsKey("alliance")) {
      // The boolean flags default to false in the bundle, and their getters also return false if
      // the key was never put.
      boolean alliance = (boolean) arguments.get("alliance");
      __result.putBoolean("alliance", alliance);
    } else {
      __result.putBoolean("alliance", false);
    }
    if (arguments.containsKey("pendingEventLoader")) {
      boolean pendingEventLoader = (boolean) arguments.get("pendingEventLoader");
      __result.putBoolean("pendingEventLoader", pendingEventLoader);
    } else {
      __result.putBoolean("pendingEventLoader", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_homeFragment_to_recargarVehiculoFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getChargeOperatorId() {
    return (String) arguments.get("chargeOperatorId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransactionId() {
    return (String) arguments.get("transactionId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getStationId() {
    return (String) arguments.get("stationId");
  }

  @SuppressWarnings("unchecked")
  public boolean getAlliance() {
    // The containsKey guard keeps a missing key from unboxing null, but a key present with a null
    // value still throws here.
    return arguments.containsKey("alliance") && (boolean) arguments.get("alliance");
  }

  @SuppressWarnings("unchecked")
  public boolean getPendingEventLoader() {
    return arguments.containsKey("pendingEventLoader") && (boolean) arguments.get("pendingEventLoader");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionHomeFragmentToRecargarVehiculoFragment that = (ActionHomeFragmentToRecargarVehiculoFragment) object;
    if (arguments.containsKey("chargeOperatorId") != that.arguments.containsKey("chargeOperatorId")) {
      return false;
    }
    // Null values match only null. Because presence is checked first, a chargeOperatorId put as
    // null differs from one never put, though both getters return null.
    if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(that.getChargeOperatorId()) : that.getChargeOperatorId() != null) {
      return false;
    }
    if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
      return false;
    }
    if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
      return false;
    }
    if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
      return false;
    }
    if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
      return false;
    }
    if (arguments.containsKey("alliance") != that.arguments.containsKey("alliance")) {
      return false;
    }
    if (getAlliance() != that.getAlliance()) {
      return false;
    }
    if (arguments.containsKey("pendingEventLoader") != that.arguments.containsKey("pendingEventLoader")) {
      return false;
    }
    if (getPendingEventLoader() != that.getPendingEventLoader()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a fresh instance built with transactionId "t", the steps give 31, then 961 plus
    // "t".hashCode() of 116 for 1077, then 33387, 1034997 and 32084907 before the action id is
    // added.
    result = 31 * result + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0);
    result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
    result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
    // hashCode reads alliance and pendingEventLoader, which are false until they have been set.
    result = 31 * result + (getAlliance() ? 1 : 0);
    result = 31 * result + (getPendingEventLoader() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Nulls print as the text null and missing flags as false, so the output cannot tell an absent
    // key from a null or false one.
    return "ActionHomeFragmentToRecargarVehiculoFragment(actionId=" + getActionId() + "){"
        + "chargeOperatorId=" + getChargeOperatorId()
        + ", transactionId=" + getTransactionId()
        + ", stationId=" + getStationId()
        + ", alliance=" + getAlliance()
        + ", pendingEventLoader=" + getPendingEventLoader()
        + "}";
  }
}
