/*
 * Describes the navigation step from home to the cool-tabs screen, which carries one required url
 * string. The constructor stores the url, getArguments copies it into a Bundle, and equals and
 * hashCode compare it together with the fixed action id.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeFragmentToCoolTabs implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionHomeFragmentToCoolTabs(@NonNull String url) {
    if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("url", url);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is always present after construction, so this test only fails if the public map was
    // edited afterwards.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_home_fragment_to_coolTabsFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    // Never null for an object built through the constructor, unless the public map was changed.
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionHomeFragmentToCoolTabs that = (ActionHomeFragmentToCoolTabs) object;
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For url "a" (hashCode 97): 31 * 1 + 97 = 128, then 128 * 31 = 3968 plus the action id.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToCoolTabsFragment(actionId=" + getActionId() + "){"
        + "url=" + getUrl()
        + "}";
  }
}
