/*
 * Describes a navigation action toward the BecomeToGow screen that carries two boolean flags and
 * an OpenSource value in a map keyed by argument name. The type has no constructor or setters, so
 * entries arrive only through writes to the public arguments map. The getters read that map.
 * equals and hashCode compare key presence as well as values. getArguments turns the map into a
 * Bundle and fills a default for each key that was left out.
 */
package app.taldetro;

import android.os.Bundle;
import android.os.Parcelable;

import checksum.CoordinateFormatter;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionCollaboratorDetailToBecomeToGow implements NavDirections {
  /**
   * Raw map keyed by argument name; getArguments reads the keys "comesFromEnterCode",
   * "comesFromInviteFriends" and "openSource" from it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public final boolean getComesFromEnterCode() {
    // Returns true only when the stored value equals Boolean.TRUE; a missing key, a null or any
    // other value reads as false.
    return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
  }

  @SuppressWarnings("unchecked")
  public final boolean getComesFromInviteFriends() {
    return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
  }

  @SuppressWarnings("unchecked")
  public final BecomeToGowFragment.OpenSource getOpenSource() {
    return (BecomeToGowFragment.OpenSource) arguments.get("openSource");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionCollaboratorDetailToBecomeToGow that = (ActionCollaboratorDetailToBecomeToGow) object;
    // Key presence is compared before the value, so a map holding false and a map without the key
    // are unequal even though both getters return false.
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
  public final int hashCode() {
    int result = 1;
    // With both flags false, result becomes 31*1+0 = 31 and then 31*31+0 = 961. combineHash then
    // receives 31*961 = 29791, the OpenSource hash (0 for null), 31 and the action id.
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    return CoordinateFormatter.combineHash(31 * result, getOpenSource() != null ? getOpenSource().hashCode() : 0, 31, R.id.action_taldeTroCollaboratorDetailFragment_to_becomeToGowFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroCollaboratorDetailFragment_to_becomeToGowFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comesFromEnterCode")) {
      // The cast unboxes, so any value stored under this key must be a non-null Boolean or the
      // call throws.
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
      // The branch is chosen from the declared class, not the value. A stored null takes this
      // path, so the Bundle holds the key with a null value rather than the default.
      if (Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null) {
        __result.putParcelable("openSource", Parcelable.class.cast(openSource));
      } else if (Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
        __result.putSerializable("openSource", Serializable.class.cast(openSource));
      } else {
        throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no openSource entry the Bundle still receives OPENED_FROM_HOME, so every Bundle built
      // here that is not interrupted by the exception above carries the key.
      __result.putSerializable("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
    }
    return __result;
  }

  @Override
  public final String toString() {
    return "ActionTaldeTroCollaboratorDetailFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){"
        + "comesFromEnterCode=" + getComesFromEnterCode()
        + ", comesFromInviteFriends=" + getComesFromInviteFriends()
        + ", openSource=" + getOpenSource()
        + "}";
  }

}
