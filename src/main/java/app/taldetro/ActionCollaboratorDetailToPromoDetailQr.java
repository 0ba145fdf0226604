/*
 * Describes a navigation action toward the collaborator promo QR detail screen that carries one
 * CollaboratorPromoDetailQrArgs value. The constructor stores that value in the arguments map.
 * getArguments copies it into a Bundle as a Parcelable or a Serializable, depending on the
 * declared class. equals and hashCode are built from the same entry, and hashCode also uses the
 * action id.
 */
package app.taldetro;

import android.os.Bundle;
import android.os.Parcelable;

import checksum.CoordinateFormatter;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrArgs;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionCollaboratorDetailToPromoDetailQr implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionCollaboratorDetailToPromoDetailQr(
      CollaboratorPromoDetailQrArgs collaboratorPromoDetailQrArgs) {
    // Stored without a null check, so a null argument is kept and later written to the Bundle as a
    // null Parcelable.
    this.arguments.put("CollaboratorPromoDetailQrArgs", collaboratorPromoDetailQrArgs);
  }

  @SuppressWarnings("unchecked")
  public final CollaboratorPromoDetailQrArgs getCollaboratorPromoDetailQrArgs() {
    return (CollaboratorPromoDetailQrArgs) arguments.get("CollaboratorPromoDetailQrArgs");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionCollaboratorDetailToPromoDetailQr that = (ActionCollaboratorDetailToPromoDetailQr) object;
    // The constructor always puts this key, so presence can differ only if an instance's public
    // map was changed afterward.
    if (arguments.containsKey("CollaboratorPromoDetailQrArgs") != that.arguments.containsKey("CollaboratorPromoDetailQrArgs")) {
      return false;
    }
    if (getCollaboratorPromoDetailQrArgs() != null ? !getCollaboratorPromoDetailQrArgs().equals(that.getCollaboratorPromoDetailQrArgs()) : that.getCollaboratorPromoDetailQrArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // combineHash receives 31, the argument's hash (0 when null), 31 and the action id. The
    // single-field actions start from a bare 31, whereas the multi-field ones pass 31 times their
    // running result.
    return CoordinateFormatter.combineHash(31, getCollaboratorPromoDetailQrArgs() != null ? getCollaboratorPromoDetailQrArgs().hashCode() : 0, 31, R.id.action_taldeTroCollaboratorDetailFragment_to_collaboratorPromoDetailQrFragment);
  }

  @Override
  public final int getActionId() {
    return R.id.action_taldeTroCollaboratorDetailFragment_to_collaboratorPromoDetailQrFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("CollaboratorPromoDetailQrArgs")) {
      CollaboratorPromoDetailQrArgs collaboratorPromoDetailQrArgs = (CollaboratorPromoDetailQrArgs) arguments.get("CollaboratorPromoDetailQrArgs");
      // The test is on the declared class, so the same branch is taken for every value. A null
      // value always takes the Parcelable path because null can be cast to any reference type.
      if (Parcelable.class.isAssignableFrom(CollaboratorPromoDetailQrArgs.class) || collaboratorPromoDetailQrArgs == null) {
        __result.putParcelable("CollaboratorPromoDetailQrArgs", Parcelable.class.cast(collaboratorPromoDetailQrArgs));
      } else if (Serializable.class.isAssignableFrom(CollaboratorPromoDetailQrArgs.class)) {
        __result.putSerializable("CollaboratorPromoDetailQrArgs", Serializable.class.cast(collaboratorPromoDetailQrArgs));
      } else {
        // Reached only if the class is neither Parcelable nor Serializable, so the failure shows
        // up when the Bundle is built, not at construction.
        throw new UnsupportedOperationException(CollaboratorPromoDetailQrArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final String toString() {
    return "ActionTaldeTroCollaboratorDetailFragmentToCollaboratorPromoDetailQrFragment(actionId=" + getActionId() + "){"
        + "CollaboratorPromoDetailQrArgs=" + getCollaboratorPromoDetailQrArgs()
        + "}";
  }

}
