/*
 * Describes the navigation action from the TaldeTro screen toward BecomeToGow, carrying two
 * boolean flags and an OpenSource value in a map keyed by argument name. Only openSource has a
 * fluent setter; the flags come from writes to the public map. equals and hashCode compare key
 * presence and values. getArguments builds a Bundle in which any key left out is replaced by its
 * default: false for the flags and OPENED_FROM_HOME for openSource.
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

public final class ActionTaldeTroToBecomeToGow implements NavDirections {
  /**
   * Raw map keyed by argument name; every getter, equals, hashCode and getArguments read the same
   * three keys from it.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public final boolean getComesFromEnterCode() {
    // Returns true only for a stored Boolean.TRUE; an absent key or a null reads as false.
    return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
  }

  @SuppressWarnings("unchecked")
  public final boolean getComesFromInviteFriends() {
    return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
  }

  @SuppressWarnings("unchecked")
  public final ActionTaldeTroToBecomeToGow setOpenSource(BecomeToGowFragment.OpenSource openSource) {
    this.arguments.put("openSource", openSource);
    return this;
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
    ActionTaldeTroToBecomeToGow that = (ActionTaldeTroToBecomeToGow) object;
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
    // An action given setOpenSource(null) differs from one never given an openSource, since only
    // the first has the key, though both getters return null.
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
    // With comesFromEnterCode true and the other flag false, result goes 31*1+1 = 32, then 31*32+0
    // = 992, so 31*992 = 30752 is passed to combineHash.
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    return CoordinateFormatter.combineHash(31 * result, getOpenSource() != null ? getOpenSource().hashCode() : 0, 31, R.id.action_taldeTroFragment_to_becomeToGowFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroFragment_to_becomeToGowFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comesFromEnterCode")) {
      // The cast unboxes, so a value under this key must be a non-null Boolean or the call throws.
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
      if (Parcelable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class) || openSource == null) {
        // After setOpenSource(null) this branch writes a null entry instead of the
        // OPENED_FROM_HOME default below.
        __result.putParcelable("openSource", Parcelable.class.cast(openSource));
      } else if (Serializable.class.isAssignableFrom(BecomeToGowFragment.OpenSource.class)) {
        __result.putSerializable("openSource", Serializable.class.cast(openSource));
      } else {
        throw new UnsupportedOperationException(BecomeToGowFragment.OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Used only when the key is absent, so the receiving side gets a concrete source even if the
      // setter was never called.
      __result.putSerializable("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_HOME);
    }
    return __result;
  }

  @Override
  public final String toString() {
    return "ActionTaldeTroFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){"
        + "comesFromEnterCode=" + getComesFromEnterCode()
        + ", comesFromInviteFriends=" + getComesFromInviteFriends()
        + ", openSource=" + getOpenSource()
        + "}";
  }

}
