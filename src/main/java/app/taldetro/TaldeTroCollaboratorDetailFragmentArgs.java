/*
 * Holds the arguments received by the collaborator detail screen: promotionId and
 * collaboratorName. fromBundle fills them by reading each key, rejecting a key that is present
 * with a null value, and storing "" when a key is absent. The getters read back from the map.
 * equals, hashCode and toString use both values but no action id.
 */
package app.taldetro;

import android.os.Bundle;

import androidx.annotation.NonNull;

import util.EventModelFactory;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class TaldeTroCollaboratorDetailFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaldeTroCollaboratorDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TaldeTroCollaboratorDetailFragmentArgs __result = new TaldeTroCollaboratorDetailFragmentArgs();
    // Presence of promotionId is decided by EventModelFactory.hasArgument, whereas
    // collaboratorName below uses bundle.containsKey directly.
    if (EventModelFactory.hasArgument(bundle, "promotionId", TaldeTroCollaboratorDetailFragmentArgs.class)) {
      String promotionId;
      promotionId = bundle.getString("promotionId");
      // A key present with a null value fails here instead of falling back to the default.
      if (promotionId == null) {
        throw new IllegalArgumentException("Argument \"promotionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("promotionId", promotionId);
    } else {
      __result.arguments.put("promotionId", "");
    }
    if (bundle.containsKey("collaboratorName")) {
      String collaboratorName;
      collaboratorName = bundle.getString("collaboratorName");
      // Same rule as promotionId: a key present with a null value throws, and only a missing key
      // gets the default.
      if (collaboratorName == null) {
        throw new IllegalArgumentException("Argument \"collaboratorName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("collaboratorName", collaboratorName);
    } else {
      __result.arguments.put("collaboratorName", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getCollaboratorName() {
    return (String) arguments.get("collaboratorName");
  }

  @SuppressWarnings("unchecked")
  public final String getPromotionId() {
    return (String) arguments.get("promotionId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TaldeTroCollaboratorDetailFragmentArgs that = (TaldeTroCollaboratorDetailFragmentArgs) object;
    if (arguments.containsKey("promotionId") != that.arguments.containsKey("promotionId")) {
      return false;
    }
    if (getPromotionId() != null ? !getPromotionId().equals(that.getPromotionId()) : that.getPromotionId() != null) {
      return false;
    }
    if (arguments.containsKey("collaboratorName") != that.arguments.containsKey("collaboratorName")) {
      return false;
    }
    // The last field returns the null-safe comparison directly instead of going through a separate
    // if.
    return getCollaboratorName() != null ? getCollaboratorName().equals(that.getCollaboratorName()) : that.getCollaboratorName() == null;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // No action id is mixed in. With promotionId "a" (hash 97) and collaboratorName "b" (hash 98),
    // result goes 31*1+97 = 128, then 31*128+98 = 4066.
    result = 31 * result + (getPromotionId() != null ? getPromotionId().hashCode() : 0);
    result = 31 * result + (getCollaboratorName() != null ? getCollaboratorName().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TaldeTroCollaboratorDetailFragmentArgs{"
        + "promotionId=" + getPromotionId()
        + ", collaboratorName=" + getCollaboratorName()
        + "}";
  }

}
