/*
 * Describes the navigation step from home to the collaborator-detail screen, with two optional
 * string arguments, promotionId and collaboratorName. The chained setters put values into the map.
 * getArguments copies them into a Bundle, substituting an empty string for any that was never set.
 * The getters read the map directly, so they return null for unset keys, while the bundle has a
 * value for both.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeFragmentToTaldeTroCollaboratorDetail implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; both arguments are optional and have bundle defaults.
   */
  public ActionHomeFragmentToTaldeTroCollaboratorDetail() {
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A key that is present but holds null is copied as null, not replaced by the default.
    if (arguments.containsKey("promotionId")) {
      String promotionId = (String) arguments.get("promotionId");
      __result.putString("promotionId", promotionId);
    } else {
      // Default for an unset promotionId: the destination receives an empty string, while
      // getPromotionId still returns null.
      __result.putString("promotionId", "");
    }
    if (arguments.containsKey("collaboratorName")) {
      String collaboratorName = (String) arguments.get("collaboratorName");
      __result.putString("collaboratorName", collaboratorName);
    } else {
      __result.putString("collaboratorName", "");
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_home_fragment_to_TaldeTroCollaboratorDetailFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionHomeFragmentToTaldeTroCollaboratorDetail setPromotionId(@NonNull String promotionId) {
    this.arguments.put("promotionId", promotionId);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionHomeFragmentToTaldeTroCollaboratorDetail setCollaboratorName(@NonNull String collaboratorName) {
    this.arguments.put("collaboratorName", collaboratorName);
    return this;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPromotionId() {
    // Returns null when setPromotionId was never called, unlike the bundle, which holds the
    // default.
    return (String) arguments.get("promotionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCollaboratorName() {
    return (String) arguments.get("collaboratorName");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionHomeFragmentToTaldeTroCollaboratorDetail that = (ActionHomeFragmentToTaldeTroCollaboratorDetail) object;
    // An unset id and one set to null both read as null, but this presence test still tells them
    // apart.
    if (arguments.containsKey("promotionId") != that.arguments.containsKey("promotionId")) {
      return false;
    }
    if (getPromotionId() != null ? !getPromotionId().equals(that.getPromotionId()) : that.getPromotionId() != null) {
      return false;
    }
    if (arguments.containsKey("collaboratorName") != that.arguments.containsKey("collaboratorName")) {
      return false;
    }
    if (getCollaboratorName() != null ? !getCollaboratorName().equals(that.getCollaboratorName()) : that.getCollaboratorName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unset strings hash as 0. With only promotionId "a" (hashCode 97): 31 + 97 = 128, then 3968,
    // then 123008 plus the action id.
    result = 31 * result + (getPromotionId() != null ? getPromotionId().hashCode() : 0);
    result = 31 * result + (getCollaboratorName() != null ? getCollaboratorName().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The label adds a Fragment suffix that the class name lacks.
    return "ActionHomeFragmentToTaldeTroCollaboratorDetailFragment(actionId=" + getActionId() + "){"
        + "promotionId=" + getPromotionId()
        + ", collaboratorName=" + getCollaboratorName()
        + "}";
  }
}
