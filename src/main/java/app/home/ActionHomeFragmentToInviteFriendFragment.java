/*
 * Describes the navigation from the home screen to the invite-friend screen as four boolean flags
 * kept in a public map, under the same keys the receiving bundle uses. Callers fill the map
 * through setComesFromDeepLink or by putting into arguments directly. The navigation component
 * then reads getActionId and getArguments to build the bundle. Any flag missing from the map goes
 * into the bundle as false, so the bundle always holds all four keys. equals, hashCode and
 * toString read the same map through the getters.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ActionHomeFragmentToInviteFriendFragment implements NavDirections {
  /**
   * Raw map shared by the getters, the one setter and getArguments. Any value put under these four
   * keys must be a non-null Boolean, or the unboxing casts in getArguments fail.
   */
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToInviteFriendFragment() {
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comesFromDeepLink")) {
      // Unboxes the stored Boolean, so a null stored under this key throws a NullPointerException
      // here instead of being sent as false.
      boolean comesFromDeepLink = (boolean) arguments.get("comesFromDeepLink");
      __result.putBoolean("comesFromDeepLink", comesFromDeepLink);
    } else {
      __result.putBoolean("comesFromDeepLink", false);
    }
    if (arguments.containsKey("comesFromEnterCode")) {
      boolean comesFromEnterCode = (boolean) arguments.get("comesFromEnterCode");
      __result.putBoolean("comesFromEnterCode", comesFromEnterCode);
    } else {
      __result.putBoolean("comesFromEnterCode", false);
    }
    if (arguments.containsKey("comesFromInviteFriends")) {
      boolean comesFromInviteFriends = (boolean) arguments.get("comesFromInviteFriends");
      __result.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
    } else {
      __result.putBoolean("comesFromInviteFriends", false);
    }
    if (arguments.containsKey("registerLoyalty")) {
      boolean registerLoyalty = (boolean) arguments.get("registerLoyalty");
      __result.putBoolean("registerLoyalty", registerLoyalty);
    } else {
      __result.putBoolean("registerLoyalty", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_homeFragment_to_inviteFriendFragment;
  }

  /**
   * A missing key reads as false in the getters, the same default the bundle gets.
   */
  @SuppressWarnings("unchecked")
  public void setComesFromDeepLink(boolean comesFromDeepLink) {
    // Only this flag has a setter; the other three keys can be filled only by putting into the
    // public map.
    arguments.put("comesFromDeepLink", comesFromDeepLink);
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromDeepLink() {
    return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromEnterCode() {
    return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromInviteFriends() {
    return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
  }

  @SuppressWarnings("unchecked")
  public boolean getRegisterLoyalty() {
    return Boolean.TRUE.equals(arguments.get("registerLoyalty"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionHomeFragmentToInviteFriendFragment that = (ActionHomeFragmentToInviteFriendFragment) object;
    // Presence and value are both compared, so an instance holding comesFromDeepLink=false is not
    // equal to one without the key, though both produce the same bundle.
    if (arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
      return false;
    }
    if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
      return false;
    }
    if (arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) {
      return false;
    }
    if (getComesFromEnterCode() != that.getComesFromEnterCode()) {
      return false;
    }
    if (arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) {
      return false;
    }
    if (getComesFromInviteFriends() != that.getComesFromInviteFriends()) {
      return false;
    }
    if (arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty")) {
      return false;
    }
    if (getRegisterLoyalty() != that.getRegisterLoyalty()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only flag values and the action id feed the hash, so instances that equals accepts always
    // hash alike. With every flag false the four steps give 31, 961, 29791 and 923521; with only
    // comesFromDeepLink true they give 32, 992, 30752 and 953312.
    result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    result = 31 * result + (getRegisterLoyalty() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToInviteFriendFragment(actionId=" + getActionId() + "){"
        + "comesFromDeepLink=" + getComesFromDeepLink()
        + ", comesFromEnterCode=" + getComesFromEnterCode()
        + ", comesFromInviteFriends=" + getComesFromInviteFriends()
        + ", registerLoyalty=" + getRegisterLoyalty()
        + "}";
  }
}
