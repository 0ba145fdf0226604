/*
 * Describes the navigation from the home screen to the new loyalty screen as five boolean flags
 * held in a public map, under the same keys the receiving bundle uses. Only isOpenInHome has a
 * setter; the other four keys are read by the getters and getArguments but can be filled only by
 * putting into arguments directly. getArguments writes all five keys every time, putting false for
 * any that is missing. The navigation component pairs that bundle with the id from getActionId.
 * equals, hashCode and toString go through the same getters.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ActionHomeFragmentToLoyaltyNewFragment implements NavDirections {
  /**
   * Values stored here must be non-null Booleans, since getArguments unboxes each present one with
   * a primitive cast.
   */
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToLoyaltyNewFragment() {
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comesFromDeepLink")) {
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
    if (arguments.containsKey("isOpenInHome")) {
      // A null stored under this key throws a NullPointerException on unboxing instead of being
      // sent as false.
      boolean isOpenInHome = (boolean) arguments.get("isOpenInHome");
      __result.putBoolean("isOpenInHome", isOpenInHome);
    } else {
      __result.putBoolean("isOpenInHome", false);
    }
    if (arguments.containsKey("isSignUp")) {
      boolean isSignUp = (boolean) arguments.get("isSignUp");
      __result.putBoolean("isSignUp", isSignUp);
    } else {
      __result.putBoolean("isSignUp", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_homeFragment_to_loyaltyNewFragment;
  }

  /**
   * These getters read straight from the map, so calling one before its key is set returns
   * false, as getArguments sends it.
   */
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
  public void setIsOpenInHome(boolean isOpenInHome) {
    // Autoboxes the flag into the shared map, so a later getArguments sends it and equals starts
    // counting the key as present.
    arguments.put("isOpenInHome", isOpenInHome);
  }

  @SuppressWarnings("unchecked")
  public boolean getIsOpenInHome() {
    return Boolean.TRUE.equals(arguments.get("isOpenInHome"));
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSignUp() {
    return Boolean.TRUE.equals(arguments.get("isSignUp"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionHomeFragmentToLoyaltyNewFragment that = (ActionHomeFragmentToLoyaltyNewFragment) object;
    // Each key is checked for presence before value, so an instance after setIsOpenInHome(false)
    // is unequal to a fresh one even though their bundles match.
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
    if (arguments.containsKey("isOpenInHome") != that.arguments.containsKey("isOpenInHome")) {
      return false;
    }
    if (getIsOpenInHome() != that.getIsOpenInHome()) {
      return false;
    }
    if (arguments.containsKey("isSignUp") != that.arguments.containsKey("isSignUp")) {
      return false;
    }
    if (getIsSignUp() != that.getIsSignUp()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the five flag values in order and then the action id. With all flags false the
    // running value after the flags is 28629151; with only isOpenInHome true it is 28629152. The
    // int multiplication and addition wrap on overflow when the action id is folded in.
    result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    result = 31 * result + (getIsOpenInHome() ? 1 : 0);
    result = 31 * result + (getIsSignUp() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints each flag through its getter, so an absent key shows as false, the same as a key set
    // to false.
    return "ActionHomeFragmentToLoyaltyNewFragment(actionId=" + getActionId() + "){"
        + "comesFromDeepLink=" + getComesFromDeepLink()
        + ", comesFromEnterCode=" + getComesFromEnterCode()
        + ", comesFromInviteFriends=" + getComesFromInviteFriends()
        + ", isOpenInHome=" + getIsOpenInHome()
        + ", isSignUp=" + getIsSignUp()
        + "}";
  }
}
