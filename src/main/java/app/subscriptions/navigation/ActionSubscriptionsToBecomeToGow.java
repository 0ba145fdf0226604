/*
 * Describes one navigation action, fixed by getActionId, and the arguments sent with it. Callers
 * fill the public arguments map, directly or through setOpenSource, and the navigation library
 * reads getArguments to build the Bundle for the destination. That Bundle always carries all three
 * keys: missing booleans become false and a missing openSource becomes OPENED_FROM_HOME. The
 * getters, equals, hashCode and toString all read the same map, so equality depends on which keys
 * were put, not only on their values.
 */
package app.subscriptions.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionSubscriptionsToBecomeToGow implements NavDirections {
  /**
   * Raw map from argument name to value; only "comesFromEnterCode", "comesFromInviteFriends" and
   * "openSource" are read, so a put under any other key has no effect on any method.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A present key is unboxed as boolean, so a null or non-Boolean value stored under it throws
    // here rather than falling back to false.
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
    if (arguments.containsKey("openSource")) {
      BecomeToGowFragment.OpenSource openSource = (BecomeToGowFragment.OpenSource) arguments.get("openSource");
      // Picks the Bundle method by the declared type: Parcelable types and null values go through
      // putParcelable, otherwise Serializable, and a type that is neither throws.
      if (Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null) {
        __result.putParcelable("openSource", Parcelable.class.cast(openSource));
      } else if (Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
        __result.putSerializable("openSource", Serializable.class.cast(openSource));
      } else {
        throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Default when unset; the enum constant is written as Serializable, which every enum
      // implements.
      __result.putSerializable("openSource", (Serializable) BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_subscriptions_to_becomeToGowFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromEnterCode() {
    // A missing key reads as false, as getArguments sends it.
    return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromInviteFriends() {
    return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
  }

  public ActionSubscriptionsToBecomeToGow setOpenSource(BecomeToGowFragment.OpenSource openSource) {
    arguments.put("openSource", openSource);
    return this;
  }

  @SuppressWarnings("unchecked")
  public BecomeToGowFragment.OpenSource getOpenSource() {
    return (BecomeToGowFragment.OpenSource) arguments.get("openSource");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSubscriptionsToBecomeToGow that = (ActionSubscriptionsToBecomeToGow) object;
    // Presence is compared before value, so a map holding false and one with no key are unequal
    // even though both read as false.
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
    if (arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) {
      return false;
    }
    if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSubscriptionsToBecomeToGowFragment(actionId=" + getActionId() + "){"
        + "comesFromEnterCode=" + getComesFromEnterCode()
        + ", comesFromInviteFriends=" + getComesFromInviteFriends()
        + ", openSource=" + getOpenSource()
        + "}";
  }
}
