/*
 * Describes the navigation from the home screen to the refuel screen, carrying one transactionId
 * string. The constructor stores it, and getArguments copies it into the bundle under the same
 * key. equals and hashCode compare and hash that value together with the action id.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ActionHomeFragmentToRefuel implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToRefuel(@NonNull String transactionId) {
    // No null check is made here, so a null transactionId is stored, written to the bundle as a
    // null string and returned by getTransactionId.
    this.arguments.put("transactionId", transactionId);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present after construction, so this branch is skipped only if the key was removed
    // from the public map.
    if (arguments.containsKey("transactionId")) {
      String transactionId = (String) arguments.get("transactionId");
      __result.putString("transactionId", transactionId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_homeFragment_to_refuel;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTransactionId() {
    return (String) arguments.get("transactionId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionHomeFragmentToRefuel that = (ActionHomeFragmentToRefuel) object;
    if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
      return false;
    }
    if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToRefuel(actionId=" + getActionId() + "){"
        + "transactionId=" + getTransactionId()
        + "}";
  }
}
