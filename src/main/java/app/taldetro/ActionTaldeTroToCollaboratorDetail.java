/*
 * Describes the navigation action from TaldeTro to the collaborator detail screen, with a
 * promotionId set through a null-rejecting setter and a collaboratorName that has only a getter.
 * Both values live in the arguments map. getArguments writes both keys in every case, substituting
 * a default for any key left out. equals and hashCode follow the same two entries.
 */
package app.taldetro;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;

import androidx.navigation.NavDirections;

public final class ActionTaldeTroToCollaboratorDetail implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public final String getCollaboratorName() {
    // No setter for this key exists in the type, so this returns null unless the value was written
    // into the public map.
    return (String) arguments.get("collaboratorName");
  }

  @SuppressWarnings("unchecked")
  public final ActionTaldeTroToCollaboratorDetail setPromotionId(String promotionId) {
    // Rejects null up front, so this setter never stores a null promotionId.
    if (promotionId == null) {
      throw new IllegalArgumentException("Argument \"promotionId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("promotionId", promotionId);
    return this;
  }

  @SuppressWarnings("unchecked")
  public final String getPromotionId() {
    return (String) arguments.get("promotionId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTaldeTroToCollaboratorDetail that = (ActionTaldeTroToCollaboratorDetail) object;
    // Each field is compared the same way: key presence first, then a null-safe equals on the
    // value.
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
  public final int hashCode() {
    int result = 1;
    // With neither key set, both values are null and hash to 0. result = 31*1+0 = 31, so
    // combineHash receives 961, 0, 31 and the action id.
    result = 31 * result + (getPromotionId() != null ? getPromotionId().hashCode() : 0);
    return CoordinateFormatter.combineHash(31 * result, getCollaboratorName() != null ? getCollaboratorName().hashCode() : 0, 31, R.id.action_taldeTroFragment_to_taldeTroCollaboratorDetailFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroFragment_to_taldeTroCollaboratorDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    // Absent values are written as "", which matches what
    // TaldeTroCollaboratorDetailFragmentArgs.fromBundle falls back to.
    Bundle __result = new Bundle();
    if (arguments.containsKey("promotionId")) {
      String promotionId = (String) arguments.get("promotionId");
      // The stored string is copied as is. The cast means a non-String value under this key would
      // throw here.
      __result.putString("promotionId", promotionId);
    } else {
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
  public final String toString() {
    return "ActionTaldeTroFragmentToTaldeTroCollaboratorDetailFragment(actionId=" + getActionId() + "){"
        + "promotionId=" + getPromotionId()
        + ", collaboratorName=" + getCollaboratorName()
        + "}";
  }

}
