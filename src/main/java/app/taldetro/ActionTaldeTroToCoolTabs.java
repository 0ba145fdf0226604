/*
 * Describes the navigation action from TaldeTro to the CoolTabs screen, carrying one required url
 * string. The constructor checks and stores the url, getArguments copies it into a Bundle, and
 * equals and hashCode compare it.
 */
package app.taldetro;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;

import androidx.navigation.NavDirections;

public final class ActionTaldeTroToCoolTabs implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionTaldeTroToCoolTabs(String url) {
    // A null url fails here with IllegalArgumentException, so the constructor itself never stores
    // null.
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("url", url);
  }

  @SuppressWarnings("unchecked")
  public final String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTaldeTroToCoolTabs that = (ActionTaldeTroToCoolTabs) object;
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The url is combined with the action id, so two actions with equal urls also share that id in
    // the hash input.
    return CoordinateFormatter.combineHash(31, getUrl() != null ? getUrl().hashCode() : 0, 31, R.id.action_taldeTroFragment_to_coolTabsFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroFragment_to_coolTabsFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always puts the key, so the url is written unless the public map was
    // changed. No default is supplied when the key is missing.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  @Override
  public final String toString() {
    return "ActionTaldeTroFragmentToCoolTabsFragment(actionId=" + getActionId() + "){"
        + "url=" + getUrl()
        + "}";
  }

}
