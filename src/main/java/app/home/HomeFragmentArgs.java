/*
 * Holds the arguments that the home fragment receives, which is a single boolean
 * comesFromDeepLink. fromBundle is the way to fill it: it copies the flag from a bundle when the
 * bundle has it and stores false otherwise, so the key is always present afterwards. equals,
 * hashCode and toString all read it through the unboxing getter.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;
import app.engine.StringFormatter;
import androidx.navigation.NavArgs;

@SuppressWarnings("unchecked")
public final class HomeFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so on such an object the getter, hashCode and toString throw
   * NullPointerException. fromBundle always fills the key.
   */
  public HomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HomeFragmentArgs __result = new HomeFragmentArgs();
    if (EventModelFactory.hasArgument(bundle, "comesFromDeepLink", HomeFragmentArgs.class)) {
      StringFormatter.putBooleanFromBundle(bundle, "comesFromDeepLink", __result.arguments, "comesFromDeepLink");
    } else {
      // A bundle without the flag yields false, so the key is set on either path.
      __result.arguments.put("comesFromDeepLink", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public boolean getComesFromDeepLink() {
    // Unboxing cast: a missing or null entry throws NullPointerException, and a non-Boolean value
    // throws ClassCastException.
    return (boolean) arguments.get("comesFromDeepLink");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeFragmentArgs that = (HomeFragmentArgs) object;
    if (arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
      return false;
    }
    if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only one value, so the hash is 31 when true and 30 when false, with no action id mixed in.
    result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeFragmentArgs{"
        + "comesFromDeepLink=" + getComesFromDeepLink()
        + "}";
  }
}
