/*
 * Describes the navigation step from the home screen to the become-to-gow screen, holding up to
 * three named arguments in a map that getArguments copies into a Bundle along with a fixed action
 * id. Only openSource has a setter. The two flags enter the map only when the public arguments
 * field is written directly, so a bundle built from this class alone carries false for both.
 * equals, hashCode and toString read the same map through the getters, so the key names must stay
 * the same in every method.
 */
package app.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action from home to the become-to-gow screen; unset arguments fall back to defaults
 * when the bundle is built, and the flag getters read them as false.
 */
public final class ActionHomeFragmentToBecomeToGow implements NavDirections {
  /**
   * Raw map from argument name to value, so every read casts back to the expected type. A key that
   * is present counts as set in getArguments and equals, even when its value is null.
   */
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToBecomeToGow() {
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comesFromEnterCode")) {
      // Unboxing cast: a non-Boolean value throws ClassCastException and a present null value
      // throws NullPointerException.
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
      // The Parcelable test runs first, and a null openSource also takes this branch, storing null
      // under the key. Otherwise the value is stored as Serializable, and a type that is neither
      // makes the build throw.
      if (Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null) {
        __result.putParcelable("openSource", Parcelable.class.cast(openSource));
      } else if (Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
        __result.putSerializable("openSource", Serializable.class.cast(openSource));
      } else {
        throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With openSource never set, the bundle still carries OPENED_FROM_HOME, while getOpenSource
      // on this object returns null.
      __result.putSerializable("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Fixed resource id for this action; it is also mixed into hashCode and printed by toString.
    return R.id.action_home_fragment_to_becomeToGowFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionHomeFragmentToBecomeToGow setOpenSource(@NonNull BecomeToGowFragment.OpenSource openSource) {
    this.arguments.put("openSource", openSource);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getComesFromEnterCode() {
    // The boolean getters return false when the key was never set; getOpenSource returns null.
    return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getComesFromInviteFriends() {
    // Boolean.TRUE.equals also yields false for a present null or a non-Boolean value, so this
    // read never throws.
    return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BecomeToGowFragment.OpenSource getOpenSource() {
    // Plain cast: it throws ClassCastException if another type was put under this key through the
    // public map.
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
    ActionHomeFragmentToBecomeToGow that = (ActionHomeFragmentToBecomeToGow) object;
    // Key presence is compared before value, so a flag stored as false differs from an unset one,
    // although both getters return false.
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
    // Two nulls match; otherwise OpenSource.equals decides.
    if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only values feed the hash, not key presence, so objects that equals tells apart can share a
    // hash. With nothing set, the hash is 1, then 31, 961, 29791, and finally 923521 plus the
    // action id.
    int result = 1;
    // The boolean getters fall back to false when their keys are unset.
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label adds a Fragment suffix that the class name lacks.
    return "ActionHomeFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){"
        + "comesFromEnterCode=" + getComesFromEnterCode()
        + ", comesFromInviteFriends=" + getComesFromInviteFriends()
        + ", openSource=" + getOpenSource()
        + "}";
  }
}
