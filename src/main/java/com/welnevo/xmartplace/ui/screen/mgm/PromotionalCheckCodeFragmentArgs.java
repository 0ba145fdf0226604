/*
 * Reads the check-code screen's arguments from a Bundle: fromBundle copies getCode and mode into
 * the arguments map, putting false and Mode.CODE for keys the Bundle lacks, so after fromBundle
 * both keys are always present. The getters then read back from that map, and equals and hashCode
 * compare those values.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class PromotionalCheckCodeFragmentArgs implements NavArgs {
  /**
   * Filled by fromBundle; an instance made with new starts empty.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PromotionalCheckCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PromotionalCheckCodeFragmentArgs __result = new PromotionalCheckCodeFragmentArgs();
    // Set before any read so the Bundle can load the mode class when it unparcels its values.
    bundle.setClassLoader(PromotionalCheckCodeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("getCode")) {
      boolean getCode;
      getCode = bundle.getBoolean("getCode");
      __result.arguments.put("getCode", getCode);
    } else {
      __result.arguments.put("getCode", false);
    }
    if (bundle.containsKey("mode")) {
      PromotionalCheckCodeFragment.Mode mode;
      // Guards the cast below; an enum passes because enums are Serializable.
      if (!Parcelable.class.isAssignableFrom(PromotionalCheckCodeFragment.Mode.class) && !Serializable.class.isAssignableFrom(PromotionalCheckCodeFragment.Mode.class)) {
        throw new UnsupportedOperationException(PromotionalCheckCodeFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null yields null here, which is rejected just below rather than
      // replaced by the default.
      mode = (PromotionalCheckCodeFragment.Mode) bundle.get("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      // Same default that the action classes write when mode was never put.
      __result.arguments.put("mode", PromotionalCheckCodeFragment.Mode.CODE);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCode() {
    // Expects the key to be present, as fromBundle guarantees; on an empty map the unboxing throws
    // NullPointerException.
    return (boolean) arguments.get("getCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PromotionalCheckCodeFragment.Mode getMode() {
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
    PromotionalCheckCodeFragmentArgs that = (PromotionalCheckCodeFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCode() ? 1 : 0);
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PromotionalCheckCodeFragmentArgs{"
        + "getCode=" + getCode()
        + ", mode=" + getMode()
        + "}";
  }

}
