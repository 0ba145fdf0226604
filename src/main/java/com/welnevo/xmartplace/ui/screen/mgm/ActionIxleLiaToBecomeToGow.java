/*
 * Describes the navigation action with id R.id.action_ixleLiaFragment_to_becomeToGowFragment and
 * its three optional arguments. Callers put values into the public arguments map, and getArguments
 * turns that map into the Bundle that navigation hands over, writing false, false and
 * OPENED_FROM_HOME for keys that were never put. equals compares key presence as well as values,
 * so an absent flag and an explicit false are unequal even though both produce the same Bundle.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionIxleLiaToBecomeToGow implements NavDirections {
  /**
   * Values are set directly in this map; an absent key falls back to its default in
   * getArguments, and an absent flag reads as false in its getter.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public boolean isComesFromEnterCode() {
    // Reads false if the key was never put, the default getArguments applies.
    return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
  }

  @SuppressWarnings("unchecked")
  public boolean isComesFromInviteFriends() {
    return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BecomeToGowFragment.OpenSource getOpenSource() {
    // Returns exactly what was put under openSource, or null when nothing was put; a value of
    // another type makes this cast throw ClassCastException.
    return (BecomeToGowFragment.OpenSource) arguments.get("openSource");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionIxleLiaToBecomeToGow that = (ActionIxleLiaToBecomeToGow) object;
    // Presence is checked before value because the getters read an absent flag as false and could
    // not tell the two apart.
    if (arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) {
        return false;
    }
    if (isComesFromEnterCode() != that.isComesFromEnterCode()) {
        return false;
    }
    if (arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) {
        return false;
    }
    if (isComesFromInviteFriends() != that.isComesFromInviteFriends()) {
        return false;
    }
    if (arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) {
        return false;
    }
    // Null-safe comparison: two absent or null sources match, and one null against one non-null
    // fails.
    if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null) {
        return false;
    }
    if (getActionId() != that.getActionId()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses values only, so instances that differ just in key presence share a hash, which still
    // agrees with equals.
    result = 31 * result + (isComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (isComesFromInviteFriends() ? 1 : 0);
    result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_ixleLiaFragment_to_becomeToGowFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comesFromEnterCode")) {
      // Unboxing cast: a null put under this key throws NullPointerException and a non-Boolean
      // throws ClassCastException.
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
      // A null value takes the putParcelable branch whatever the type; otherwise a Parcelable type
      // is stored as Parcelable and an enum, being Serializable, goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null) {
        __result.putParcelable("openSource", Parcelable.class.cast(openSource));
      } else if (Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
        __result.putSerializable("openSource", Serializable.class.cast(openSource));
      } else {
        // Reached only when the type is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default goes in as a Serializable, the same path an explicitly put enum value takes.
      __result.putSerializable("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ActionIxleLiaFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){"
        + "comesFromEnterCode=" + isComesFromEnterCode()
        + ", comesFromInviteFriends=" + isComesFromInviteFriends()
        + ", openSource=" + getOpenSource()
        + "}";
  }
}
