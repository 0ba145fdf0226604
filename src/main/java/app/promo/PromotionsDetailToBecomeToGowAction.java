/*
 * Describes a navigation step with an action id and three optional arguments kept in a raw map.
 * getArguments turns the map into a Bundle and fills absent keys with defaults: false, false and
 * OpenSource.OPENED_FROM_HOME. The getters read the map directly, so an absent openSource reads
 * null there. equals also compares which keys are present, and hashCode mixes the read values with
 * the action id.
 */
package app.promo;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment.OpenSource;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action to the become-GOW screen; a flag getter for a key that was never set reads
 * false.
 */
public final class PromotionsDetailToBecomeToGowAction implements NavDirections {
  /**
   * Keyed by argument name; the two flags must hold Boolean and openSource an OpenSource, as the
   * casts in the getters and getArguments require.
   */
  public final HashMap arguments = new HashMap();

  public boolean getComesFromEnterCode()
  {
    // Returns false when the key is absent, as getArguments sends it.
    return Boolean.TRUE.equals(this.arguments.get("comesFromEnterCode"));
  }
  public boolean getComesFromInviteFriends()
  {
    return Boolean.TRUE.equals(this.arguments.get("comesFromInviteFriends"));
  }
  /**
   * Returns null when openSource is absent, unlike getArguments, which sends OPENED_FROM_HOME.
   */
  public OpenSource getOpenSource()
  {
    return (OpenSource)this.arguments.get("openSource");
  }
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if ((object != null) && (PromotionsDetailToBecomeToGowAction.class == object.getClass()))
    {
      PromotionsDetailToBecomeToGowAction that = (PromotionsDetailToBecomeToGowAction)object;
      // An explicitly stored false and an absent flag read the same through the getter, but this
      // presence check makes them unequal.
      if (this.arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) {
        return false;
      }
      if (getComesFromEnterCode() != that.getComesFromEnterCode()) {
        return false;
      }
      if (this.arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) {
        return false;
      }
      if (getComesFromInviteFriends() != that.getComesFromInviteFriends()) {
        return false;
      }
      if (this.arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) {
        return false;
      }
      if (getOpenSource() != null ? getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() == null) {
        return true;
      }
      return false;
    }
    return false;
  }

  public int getActionId()
  {
    return R.id.action_promotionsDetailFragment_to_becomeToGowFragment;
  }

  public Bundle getArguments()
  {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("comesFromEnterCode")) {
      // A present key must hold a non-null Boolean; a null value fails on unboxing with
      // NullPointerException.
      __result.putBoolean(
          "comesFromEnterCode",
          ((Boolean)this.arguments.get("comesFromEnterCode")).booleanValue()
      );
    } else {
      __result.putBoolean("comesFromEnterCode", false);
    }
    if (this.arguments.containsKey("comesFromInviteFriends")) {
      __result.putBoolean(
          "comesFromInviteFriends",
          ((Boolean)this.arguments.get("comesFromInviteFriends")).booleanValue()
      );
    } else {
      __result.putBoolean("comesFromInviteFriends", false);
    }
    if (this.arguments.containsKey("openSource"))
    {
      OpenSource openSource = (OpenSource)this.arguments.get("openSource");
      // A null openSource also takes this branch, so the Bundle holds an explicit null under the
      // key.
      if ((Parcelable.class.isAssignableFrom(OpenSource.class)) || (openSource == null))
      {
        __result.putParcelable(
            "openSource",
            Parcelable.class.cast(openSource)
        );
      }
      else
      {
        // Reached only for a non-null value whose type is not Parcelable; that type must then be
        // Serializable, which enums are.
        if (!Serializable.class.isAssignableFrom(OpenSource.class)) {
          throw new UnsupportedOperationException(
              OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        __result.putSerializable(
            "openSource",
            Serializable.class.cast(openSource)
        );
      }
    }
    else
    {
      // The absent case writes the default with putSerializable, which compiles only because
      // OpenSource is Serializable.
      __result.putSerializable("openSource", OpenSource.OPENED_FROM_HOME);
    }
    return __result;
  }

  public int hashCode()
  {
    // Worked value: both flags false and no openSource give 1, 31, 961, 29791, then 29791 * 31 =
    // 923521, plus the action id.
    int result = 1;
    result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
    result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
    result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }
  public String toString()
  {
    return "ActionPromotionsDetailFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){comesFromEnterCode=" + getComesFromEnterCode() + ", comesFromInviteFriends=" + getComesFromInviteFriends() + ", openSource=" + getOpenSource() + "}";
  }
}
