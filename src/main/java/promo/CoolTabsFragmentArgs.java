/*
 * Checks the cool tabs bundle in fromBundle and keeps the url in the arguments map, from which
 * getUrl casts it back.
 */
package promo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the cool tabs screen: the page's url (with its sign-in token), as
 * ActionTaldeTroToCoolTabs puts it in the bundle.
 */
public final class CoolTabsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static CoolTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CoolTabsFragmentArgs __result = new CoolTabsFragmentArgs();
    bundle.setClassLoader(CoolTabsFragmentArgs.class.getClassLoader());
    // A missing key and a null value each fail with IllegalArgumentException, so fromBundle never
    // stores a null url.
    if (!bundle.containsKey("url")) {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    String url = bundle.getString("url");
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("url", url);
    return __result;
  }

  @NonNull
  public String getUrl() {
    // The cast holds because fromBundle only stores a String here; the non-null promise rests on
    // those checks.
    return (String) arguments.get("url");
  }
}
