/*
 * Rebuilds a plug-in screen's navigation arguments from a Bundle into a string-keyed map, then
 * exposes them through typed getters and value-based equality. fromBundle is the only code here
 * that fills the map. It rejects a missing operatorId, a null operatorId and a missing stationId,
 * and gives each optional key a null or false default when the bundle lacks it. The getters cast
 * map entries back to their types, and equals, hashCode and toString all read through those
 * getters, so they see the same defaulted values.
 */
package app.plugin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;
import app.engine.StringFormatter;
import androidx.navigation.NavArgs;

public final class PlugInFragmentArgs implements NavArgs {

    /**
     * After fromBundle, each string and model key has an entry, holding null when the bundle did
     * not supply it; getters cast these raw entries back to their types.
     */
    public final HashMap values = new HashMap<>();

    @NonNull
    public static PlugInFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PlugInFragmentArgs plugInFragmentArgs = new PlugInFragmentArgs();
        // operatorId must be present and non-null; a missing key and a null value fail with
        // different messages.
        if (!EventModelFactory.hasArgument(bundle, "operatorId", PlugInFragmentArgs.class)) {
            throw new IllegalArgumentException("Required argument \"operatorId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("operatorId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"operatorId\" is marked as non-null but was passed a null value.");
        }
        HashMap hashMap = plugInFragmentArgs.values;
        hashMap.put("operatorId", string);
        // For an optional string, a missing key stores null rather than leaving the key out, so
        // equals later sees the key as present on both sides.
        if (bundle.containsKey("transactionId")) {
            hashMap.put("transactionId", bundle.getString("transactionId"));
        } else {
            hashMap.put("transactionId", null);
        }
        if (bundle.containsKey("chargeDetailModel")) {
            // This guards the cast below by checking the class, not the value, so it passes or
            // fails the same way for every bundle.
            if (!Parcelable.class.isAssignableFrom(ChargePointDetailModel.class) && !Serializable.class.isAssignableFrom(ChargePointDetailModel.class)) {
                throw new UnsupportedOperationException(ChargePointDetailModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            hashMap.put("chargeDetailModel", (ChargePointDetailModel) bundle.get("chargeDetailModel"));
        } else {
            hashMap.put("chargeDetailModel", null);
        }
        if (bundle.containsKey("chargerId")) {
            hashMap.put("chargerId", bundle.getString("chargerId"));
        } else {
            hashMap.put("chargerId", null);
        }
        if (bundle.containsKey("chargeOperatorId")) {
            hashMap.put("chargeOperatorId", bundle.getString("chargeOperatorId"));
        } else {
            hashMap.put("chargeOperatorId", null);
        }
        // stationId is required only as a key; unlike operatorId, a key that holds null is stored
        // as null rather than rejected.
        if (!bundle.containsKey("stationId")) {
            throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
        }
        hashMap.put("stationId", bundle.getString("stationId"));
        if (bundle.containsKey("alliance")) {
            StringFormatter.copyBoolean(bundle, "alliance", hashMap, "alliance");
        } else {
            // A bundle without alliance yields false, which getAlliance needs because it unboxes
            // the entry.
            hashMap.put("alliance", Boolean.FALSE);
        }
        return plugInFragmentArgs;
    }

    /**
     * Unboxes the stored Boolean, so the map must hold a non-null alliance entry, as the default
     * branch of fromBundle provides.
     */
    public final boolean getAlliance() {
        return (Boolean) this.values.get("alliance");
    }

    public final ChargePointDetailModel getChargeDetailModel() {
        return (ChargePointDetailModel) this.values.get("chargeDetailModel");
    }

    public final String getChargeOperatorId() {
        return (String) this.values.get("chargeOperatorId");
    }

    public final String getChargerId() {
        return (String) this.values.get("chargerId");
    }

    public final String getOperatorId() {
        return (String) this.values.get("operatorId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlugInFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PlugInFragmentArgs plugInFragmentArgs = (PlugInFragmentArgs) obj;
        HashMap hashMap = this.values;
        // Each key is checked first for presence in both maps and then for an equal value, in the
        // order operatorId, transactionId, chargeDetailModel, chargerId, chargeOperatorId,
        // stationId, alliance; the first mismatch returns false.
        if (hashMap.containsKey("operatorId") != plugInFragmentArgs.values.containsKey("operatorId")) {
            return false;
        }
        if (getOperatorId() == null ? plugInFragmentArgs.getOperatorId() != null : !getOperatorId().equals(plugInFragmentArgs.getOperatorId())) {
            return false;
        }
        if (hashMap.containsKey("transactionId") != plugInFragmentArgs.values.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? plugInFragmentArgs.getTransactionId() != null : !getTransactionId().equals(plugInFragmentArgs.getTransactionId())) {
            return false;
        }
        if (hashMap.containsKey("chargeDetailModel") != plugInFragmentArgs.values.containsKey("chargeDetailModel")) {
            return false;
        }
        if (getChargeDetailModel() == null ? plugInFragmentArgs.getChargeDetailModel() != null : !getChargeDetailModel().equals(plugInFragmentArgs.getChargeDetailModel())) {
            return false;
        }
        if (hashMap.containsKey("chargerId") != plugInFragmentArgs.values.containsKey("chargerId")) {
            return false;
        }
        if (getChargerId() == null ? plugInFragmentArgs.getChargerId() != null : !getChargerId().equals(plugInFragmentArgs.getChargerId())) {
            return false;
        }
        if (hashMap.containsKey("chargeOperatorId") != plugInFragmentArgs.values.containsKey("chargeOperatorId")) {
            return false;
        }
        if (getChargeOperatorId() == null ? plugInFragmentArgs.getChargeOperatorId() != null : !getChargeOperatorId().equals(plugInFragmentArgs.getChargeOperatorId())) {
            return false;
        }
        if (hashMap.containsKey("stationId") != plugInFragmentArgs.values.containsKey("stationId")) {
            return false;
        }
        // Here the test is for a match: equal stationIds, both null included, lead to the final
        // alliance comparison, and anything else falls through to return false.
        if (getStationId() == null ? plugInFragmentArgs.getStationId() == null : getStationId().equals(plugInFragmentArgs.getStationId())) {
            return hashMap.containsKey("alliance") == plugInFragmentArgs.values.containsKey("alliance") && getAlliance() == plugInFragmentArgs.getAlliance();
        }
        return false;
    }

    public final String getStationId() {
        return (String) this.values.get("stationId");
    }

    public final String getTransactionId() {
        return (String) this.values.get("transactionId");
    }

    @Override
    public final int hashCode() {
        // Folds the seven values with factor 31, with null or false counting as 0; the first term
        // is operatorId's hash plus 31. With every value null and alliance false, the result is
        // 31^7 = 27512614111, which wraps in int arithmetic to 1742810335. Equal objects share all
        // seven values, so they also share a hash.
        return (((((((((((((getOperatorId() != null ? getOperatorId().hashCode() : 0) + 31) * 31) + (getTransactionId() != null ? getTransactionId().hashCode() : 0)) * 31) + (getChargeDetailModel() != null ? getChargeDetailModel().hashCode() : 0)) * 31) + (getChargerId() != null ? getChargerId().hashCode() : 0)) * 31) + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0)) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (getAlliance() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Every field goes through its getter, so unset strings print as the text null.
        return "PlugInFragmentArgs{operatorId=" + getOperatorId() + ", transactionId=" + getTransactionId() + ", chargeDetailModel=" + getChargeDetailModel() + ", chargerId=" + getChargerId() + ", chargeOperatorId=" + getChargeOperatorId() + ", stationId=" + getStationId() + ", alliance=" + getAlliance() + "}";
    }
}
