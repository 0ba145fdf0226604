/*
 * Navigation directions for one fixed action, carrying three arguments in a raw map keyed by name:
 * chargePointDetail, chargerId and showIonityPlugin. getArguments copies them into a Bundle and
 * fills in defaults for absent keys, while the getters read the map directly. equals compares both
 * key presence and values. hashCode mixes only the getter values and the action id, so equal
 * objects hash alike.
 */
package screens;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionArgs implements NavDirections {
    /**
     * Callers put values under the three names. For any absent key, getArguments writes that
     * argument's default instead.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("chargePointDetail")) {
            ChargePointDetailModel chargePointDetail = (ChargePointDetailModel)arguments.get("chargePointDetail");
            // The check is on the declared class, not on the value. A Parcelable model, or a null
            // value, goes in as a parcelable. Otherwise Serializable is tried, and if both fail
            // the method throws.
            if (Parcelable.class.isAssignableFrom(ChargePointDetailModel.class) || chargePointDetail == null) {
                __outBundle.putParcelable("chargePointDetail", Parcelable.class.cast(chargePointDetail));
            } else if (Serializable.class.isAssignableFrom(ChargePointDetailModel.class)) {
                __outBundle.putSerializable("chargePointDetail", Serializable.class.cast(chargePointDetail));
            } else {
                throw new UnsupportedOperationException(ChargePointDetailModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no key, the bundle still gets a null entry under chargePointDetail.
            __outBundle.putSerializable("chargePointDetail", (Serializable) null);
        }

        if (arguments.containsKey("chargerId")) {
            __outBundle.putString("chargerId", (String) arguments.get("chargerId"));
        } else {
            // An absent chargerId becomes "" in the bundle, while getChargerId returns null in the
            // same case.
            __outBundle.putString("chargerId", "");
        }

        if (arguments.containsKey("showIonityPlugin")) {
            // The cast unboxes, so a null stored under this key throws NullPointerException.
            __outBundle.putBoolean("showIonityPlugin", (boolean)arguments.get("showIonityPlugin"));
        } else {
            __outBundle.putBoolean("showIonityPlugin", true);
        }

        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public final ChargePointDetailModel getChargePointDetail() {
        return (ChargePointDetailModel) arguments.get("chargePointDetail");
    }

    public final String getChargerId() {
        return (String) arguments.get("chargerId");
    }

    /**
     * Returns the stored value, or true, the default getArguments writes, when the key was never
     * set.
     */
    public final boolean getShowIonityPlugin() {
        return arguments.containsKey("showIonityPlugin") ? (boolean) arguments.get("showIonityPlugin") : true;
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

        ActionArgs that = (ActionArgs) object;
        if (arguments.containsKey("chargePointDetail") != that.arguments.containsKey("chargePointDetail")) {
            return false;
        }
        if (getChargePointDetail() != null ? !getChargePointDetail().equals(that.getChargePointDetail()) : that.getChargePointDetail() != null) {
            return false;
        }
        // Presence counts apart from value. If one instance maps chargerId to null and another
        // lacks the key, both getters read null, yet this check returns false.
        if (arguments.containsKey("chargerId") != that.arguments.containsKey("chargerId")) {
            return false;
        }
        if (getChargerId() != null ? !getChargerId().equals(that.getChargerId()) : that.getChargerId() != null) {
            return false;
        }
        if (arguments.containsKey("showIonityPlugin") != that.arguments.containsKey("showIonityPlugin")) {
            return false;
        }
        // Reached only when both have the key or both lack it; if both lack it, both read true.
        if (getShowIonityPlugin() != that.getShowIonityPlugin()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getChargePointDetail() != null ? getChargePointDetail().hashCode() : 0);
        result = 31 * result + (getChargerId() != null ? getChargerId().hashCode() : 0);
        result = 31 * result + (getShowIonityPlugin() ? 1 : 0);
        // Each step multiplies the running result by 31 and adds the next part. The action id is
        // the same constant for every instance, so it shifts every hash equally.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionElectricChargeQRReaderFragmentToFichaPuntoFragment(actionId=" + getActionId() + "){" +
            "chargePointDetail=" + getChargePointDetail() +
            ", chargerId=" + getChargerId() +
            ", showIonityPlugin=" + getShowIonityPlugin() +
            "}";
    }

    @Override
    public final int getActionId() {
        // Fixed id from the generated R class, identical for every instance.
        return R.id.action_electricChargeQRReaderFragment_to_fichaPuntoFragment;
    }

}
