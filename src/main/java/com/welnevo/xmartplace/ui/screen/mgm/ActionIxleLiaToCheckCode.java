/*
 * Describes the navigation action with id
 * R.id.action_ixleLiaFragment_to_promotionalCheckCodeFragment, with a getCode flag and a mode.
 * Values are put into the public arguments map; getArguments builds the Bundle from it, writing
 * false and Mode.CODE for absent keys. equals checks key presence and values, while hashCode uses
 * values only.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionIxleLiaToCheckCode implements NavDirections {
  /**
   * Keys are "getCode" and "mode", and the same names are used in the Bundle that getArguments
   * builds.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public boolean getCode() {
    // Reads false if getCode was never put in arguments.
    return Boolean.TRUE.equals(arguments.get("getCode"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PromotionalCheckCodeFragment.Mode getMode() {
    // Returns what was put under mode, or null if nothing was, even though getArguments would send
    // Mode.CODE in that case.
    return (PromotionalCheckCodeFragment.Mode) arguments.get("mode");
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
    ActionIxleLiaToCheckCode that = (ActionIxleLiaToCheckCode) object;
    // An absent getCode and an explicit false read the same through getCode(), so presence is
    // compared first.
    if (arguments.containsKey("getCode") != that.arguments.containsKey("getCode")) {
        return false;
    }
    if (getCode() != that.getCode()) {
        return false;
    }
    if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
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
    // Example: getCode true with mode absent gives 31 * (31 * 1 + 1) + 0 = 992 before the action
    // id is folded in.
    result = 31 * result + (getCode() ? 1 : 0);
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_ixleLiaFragment_to_promotionalCheckCodeFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("getCode")) {
      // A null stored here throws NullPointerException on unboxing.
      boolean getCode = (boolean) arguments.get("getCode");
      __result.putBoolean("getCode", getCode);
    } else {
      __result.putBoolean("getCode", false);
    }
    if (arguments.containsKey("mode")) {
      PromotionalCheckCodeFragment.Mode mode = (PromotionalCheckCodeFragment.Mode) arguments.get("mode");
      // null goes to putParcelable; a non-null enum that is not Parcelable is written with
      // putSerializable.
      if (Parcelable.class.isAssignableFrom(PromotionalCheckCodeFragment.Mode.class) || mode == null) {
        __result.putParcelable("mode", Parcelable.class.cast(mode));
      } else if (Serializable.class.isAssignableFrom(PromotionalCheckCodeFragment.Mode.class)) {
        __result.putSerializable("mode", Serializable.class.cast(mode));
      } else {
        throw new UnsupportedOperationException(PromotionalCheckCodeFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Default applied only when the key was never put; an explicit null is written as null by
      // the branch above.
      __result.putSerializable("mode", PromotionalCheckCodeFragment.Mode.CODE);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ActionIxleLiaFragmentToPromotionalCheckCodeFragment(actionId=" + getActionId() + "){"
        + "getCode=" + getCode()
        + ", mode=" + getMode()
        + "}";
  }
}
