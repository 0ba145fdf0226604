/*
 * Rebuilds the recipient screen's single required navigation argument, "data", from a Bundle into
 * a name-keyed map and exposes it with value-based equality. Calling fromBundle is the only way
 * the shown code fills the map, and a bundle without the key is rejected with
 * IllegalArgumentException.
 */
package app.rfid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi;

import java.io.Serializable;
import java.util.HashMap;

public final class RfidRequestCardRecipientFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name; only "data" is ever stored, and its value is null if the bundle held
   * null under that key.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static RfidRequestCardRecipientFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RfidRequestCardRecipientFragmentArgs __result = new RfidRequestCardRecipientFragmentArgs();
    // Sets the class loader so the bundle can unmarshal the app's own type during the get below.
    bundle.setClassLoader(RfidRequestCardRecipientFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      // Checks the declared class rather than the value, so if the type is neither Parcelable nor
      // Serializable, every bundle fails the same way.
      if (!Parcelable.class.isAssignableFrom(RfidRequestCardRecipientUi.class) && !Serializable.class.isAssignableFrom(RfidRequestCardRecipientUi.class)) {
        throw new UnsupportedOperationException(RfidRequestCardRecipientUi.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RfidRequestCardRecipientUi data = (RfidRequestCardRecipientUi) bundle.get("data");
      __result.arguments.put("data", data);
    }
    else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    RfidRequestCardRecipientFragmentArgs that = (RfidRequestCardRecipientFragmentArgs) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    // Null-safe comparison: two null values count as equal, and a null against a non-null value
    // does not.
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and multiplies by 31, so a null value hashes to 31.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RfidRequestCardRecipientFragmentArgs{"
        + "data=" + getData()
        + "}";
  }
}
