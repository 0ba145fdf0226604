/*
 * Carries the arguments for one navigation action in a public raw map that callers fill by key. It
 * turns them into a Bundle for the navigation library and compares them by key presence and value.
 * getArguments, equals, hashCode and toString all read that same map through the same three key
 * strings, so a value stored under any other key is ignored by each of them.
 */
package ui.detallepunto;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Directions for the detail-to-ficha action; unset keys get defaults in getArguments, and of the
 * getters only getShowIonityPlugin applies its default.
 */
public final class ChargeNavArgs implements NavDirections {
  /**
   * Keys read are chargePointDetail, chargerId and showIonityPlugin; showIonityPlugin must hold a
   * non-null Boolean, because getArguments and getShowIonityPlugin unbox it and would throw
   * NullPointerException on null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("chargePointDetail")) {
      ChargePointDetailModel chargePointDetail = (ChargePointDetailModel) arguments.get("chargePointDetail");
      // A null value takes the parcelable branch even if the model class were neither Parcelable
      // nor Serializable, so the exception below can only be reached with a non-null value.
      if (Parcelable.class.isAssignableFrom(ChargePointDetailModel.class) || chargePointDetail == null) {
        __result.putParcelable("chargePointDetail", Parcelable.class.cast(chargePointDetail));
      } else if (Serializable.class.isAssignableFrom(ChargePointDetailModel.class)) {
        __result.putSerializable("chargePointDetail", Serializable.class.cast(chargePointDetail));
      } else {
        throw new UnsupportedOperationException(ChargePointDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent detail is still written as a null entry, so the returned bundle holds all three
      // keys in every case.
      __result.putSerializable("chargePointDetail", null);
    }
    if (arguments.containsKey("chargerId")) {
      String chargerId = (String) arguments.get("chargerId");
      __result.putString("chargerId", chargerId);
    } else {
      __result.putString("chargerId", "");
    }
    if (arguments.containsKey("showIonityPlugin")) {
      boolean showIonityPlugin = (boolean) arguments.get("showIonityPlugin");
      __result.putBoolean("showIonityPlugin", showIonityPlugin);
    } else {
      __result.putBoolean("showIonityPlugin", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ChargePointDetailModel getChargePointDetail() {
    return (ChargePointDetailModel) arguments.get("chargePointDetail");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getChargerId() {
    return (String) arguments.get("chargerId");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowIonityPlugin() {
    // A missing key reads as true, the default getArguments writes; equals and hashCode call
    // this too.
    return arguments.containsKey("showIonityPlugin") ? (boolean) arguments.get("showIonityPlugin") : true;
  }

  @Override
  public int getActionId() {
    return R.id.action_detallePuntoFragment_to_fichaPuntoFragment;
  }

  @Override
  public boolean equals(final Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChargeNavArgs that = (ChargeNavArgs) object;
    // Key presence counts on its own: an instance with showIonityPlugin unset and one with it set
    // to true are unequal, though both getters return true.
    if (arguments.containsKey("chargePointDetail") != that.arguments.containsKey("chargePointDetail")) {
      return false;
    }
    if (getChargePointDetail() != null ? !getChargePointDetail().equals(that.getChargePointDetail()) : that.getChargePointDetail() != null) {
      return false;
    }
    if (arguments.containsKey("chargerId") != that.arguments.containsKey("chargerId")) {
      return false;
    }
    if (getChargerId() != null ? !getChargerId().equals(that.getChargerId()) : that.getChargerId() != null) {
      return false;
    }
    if (arguments.containsKey("showIonityPlugin") != that.arguments.containsKey("showIonityPlugin")) {
      return false;
    }
    if (getShowIonityPlugin() != that.getShowIonityPlugin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Key presence is not hashed, so equal instances still hash alike. With all keys unset:
    // 31*1+0=31, 31*31+0=961, 31*961+1=29792, then 31*29792 gives 923552 plus the action id.
    int result = 1;
    result = 31 * result + (getChargePointDetail() != null ? getChargePointDetail().hashCode() : 0);
    result = 31 * result + (getChargerId() != null ? getChargerId().hashCode() : 0);
    result = 31 * result + (getShowIonityPlugin() ? 1 : 0);
    result = 31 * result + R.id.action_detallePuntoFragment_to_fichaPuntoFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionDetallePuntoFragmentToFichaPuntoFragment(actionId=" + R.id.action_detallePuntoFragment_to_fichaPuntoFragment + "){"
        + "chargePointDetail=" + getChargePointDetail()
        + ", chargerId=" + getChargerId()
        + ", showIonityPlugin=" + getShowIonityPlugin()
        + "}";
  }
}
