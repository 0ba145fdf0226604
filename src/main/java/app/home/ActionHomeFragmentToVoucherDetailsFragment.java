/*
 * Describes the navigation from the home screen to the voucher detail screen, carrying one
 * voucherId string kept in a public map. The constructor stores it, and getArguments copies it
 * into the bundle under the same key. equals, hashCode and toString read it through getVoucherId.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ActionHomeFragmentToVoucherDetailsFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToVoucherDetailsFragment(@NonNull String voucherId) {
    // Stored without a null check, so a null voucherId reaches the bundle and getVoucherId
    // unchanged.
    this.arguments.put("voucherId", voucherId);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("voucherId")) {
      String voucherId = (String) arguments.get("voucherId");
      __result.putString("voucherId", voucherId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_homeFragment_to_voucherDetailsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVoucherId() {
    return (String) arguments.get("voucherId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionHomeFragmentToVoucherDetailsFragment that = (ActionHomeFragmentToVoucherDetailsFragment) object;
    // Both sides hold the key after construction unless it was removed from the map, so normally
    // only the values decide the result.
    if (arguments.containsKey("voucherId") != that.arguments.containsKey("voucherId")) {
      return false;
    }
    if (getVoucherId() != null ? !getVoucherId().equals(that.getVoucherId()) : that.getVoucherId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null voucherId contributes 0, giving 31 before the action id is added; otherwise the
    // string's own hash is added to 31.
    result = 31 * result + (getVoucherId() != null ? getVoucherId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToVoucherDetailsFragment(actionId=" + getActionId() + "){"
        + "voucherId=" + getVoucherId()
        + "}";
  }
}
