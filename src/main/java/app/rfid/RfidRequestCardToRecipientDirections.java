/*
 * Describes navigation from the request-card screen to its recipient screen as a fixed action id
 * plus a "data" value. The constructor stores the value in a name-keyed map, and getArguments
 * copies it into a new Bundle each time it is called. Equality compares only the value, while the
 * hash mixes in both the value and the action id.
 */
package app.rfid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A class containing navigation data for {@link RfidRequestCardToRecipientDirections} actions.
 */
public final class RfidRequestCardToRecipientDirections implements androidx.navigation.NavDirections {
  /**
   * Filled only by the constructor, so "data" is always present, possibly as null.
   */
  public final HashMap arguments = new HashMap();

  public RfidRequestCardToRecipientDirections(RfidRequestCardRecipientUi data) {
    this.arguments.put("data", data);
  }

  @Override
  @NonNull
  public int getActionId() {
    return R.id.action_rfidRequestCardFragment_to_rfidRequestCardRecipientFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("data")) {
      RfidRequestCardRecipientUi data = (RfidRequestCardRecipientUi) arguments.get("data");
      // A null value takes this branch whatever the type and is stored as a null Parcelable under
      // "data".
      if (Parcelable.class.isAssignableFrom(RfidRequestCardRecipientUi.class) || data == null) {
        __outBundle.putParcelable("data", Parcelable.class.cast(data));
      } else if (Serializable.class.isAssignableFrom(RfidRequestCardRecipientUi.class)) {
        // Reached only for a non-null value whose type is Serializable but not Parcelable.
        __outBundle.putSerializable("data", Serializable.class.cast(data));
      } else {
        // Thrown only when the value is non-null and its type is neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(RfidRequestCardRecipientUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @NonNull
  public RfidRequestCardRecipientUi getData() {
    return (RfidRequestCardRecipientUi) arguments.get("data");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RfidRequestCardToRecipientDirections that = (RfidRequestCardToRecipientDirections) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    // The action id is added after the value, so a null value gives 31 * 31 + actionId, that is
    // 961 plus the id.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionRfidRequestCardFragmentToRfidRequestCardRecipientFragment(actionId=" + getActionId() + "){"
        + "data=" + getData()
        + "}";
  }
}
