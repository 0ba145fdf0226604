/*
 * Navigation action from the RFID status-information screen to the plug-in screen, carrying seven
 * arguments in one map. The constructor takes the three required strings and also stores stationId
 * as null; chargeDetailModel, chargerId and alliance are only present if something else puts them
 * in the public map. getArguments turns the map into a Bundle, writing defaults for the optional
 * keys, while equals, hashCode and toString walk the same seven keys in the same order.
 */
package app.rfid;

import android.os.Bundle;
import android.os.Parcelable;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionRfidStatusInformationToPlugIn implements NavDirections {

    /**
     * Maps argument name to value; values are String, ChargePointDetailModel or Boolean, and each
     * getter casts to its type, so a value of the wrong type put here throws ClassCastException
     * when read.
     */
    public final HashMap arguments = new HashMap<>();

    public ActionRfidStatusInformationToPlugIn(String chargeOperatorId, String transactionId, String operatorId) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // the first one, and no instance is produced on any failure.
        if (chargeOperatorId != null) {
            arguments.put("chargeOperatorId", chargeOperatorId);
            if (transactionId != null) {
                arguments.put("transactionId", transactionId);
                if (operatorId != null) {
                    arguments.put("operatorId", operatorId);
                    // stationId is present from construction with a null value, so getArguments
                    // always writes it and equals sees the key on every constructed instance.
                    arguments.put("stationId", null);
                    return;
                }
                throw new IllegalArgumentException("Argument \"operatorId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"chargeOperatorId\" is marked as non-null but was passed a null value.");
    }

    public final boolean getAlliance() {
        // A missing "alliance" key reads as false, matching the default written by getArguments.
        return Boolean.TRUE.equals(arguments.get("alliance"));
    }

    /**
     * Returns null when the key is absent; getArguments then writes a null Serializable in its
     * place.
     */
    public final ChargePointDetailModel getChargeDetailModel() {
        return (ChargePointDetailModel) arguments.get("chargeDetailModel");
    }

    public final String getChargeOperatorId() {
        return (String) arguments.get("chargeOperatorId");
    }

    public final String getChargerId() {
        return (String) arguments.get("chargerId");
    }

    public final String getOperatorId() {
        return (String) arguments.get("operatorId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionRfidStatusInformationToPlugIn.class == obj.getClass()) {
            ActionRfidStatusInformationToPlugIn actionRfidStatusInformationToPlugIn = (ActionRfidStatusInformationToPlugIn) obj;
            // For each key, presence is compared first and then the value with null-safe equals;
            // an absent key and a key mapped to null read the same through the getters, so only
            // the presence check tells them apart.
            HashMap hashMap = arguments;
            boolean containsKey = hashMap.containsKey("chargeOperatorId");
            HashMap hashMap2 = actionRfidStatusInformationToPlugIn.arguments;
            if (containsKey != hashMap2.containsKey("chargeOperatorId")) {
                return false;
            }
            if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(actionRfidStatusInformationToPlugIn.getChargeOperatorId()) : actionRfidStatusInformationToPlugIn.getChargeOperatorId() != null) {
                return false;
            }
            if (hashMap.containsKey("transactionId") != hashMap2.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(actionRfidStatusInformationToPlugIn.getTransactionId()) : actionRfidStatusInformationToPlugIn.getTransactionId() != null) {
                return false;
            }
            if (hashMap.containsKey("operatorId") != hashMap2.containsKey("operatorId")) {
                return false;
            }
            if (getOperatorId() != null ? !getOperatorId().equals(actionRfidStatusInformationToPlugIn.getOperatorId()) : actionRfidStatusInformationToPlugIn.getOperatorId() != null) {
                return false;
            }
            if (hashMap.containsKey("chargeDetailModel") != hashMap2.containsKey("chargeDetailModel")) {
                return false;
            }
            if (getChargeDetailModel() != null ? !getChargeDetailModel().equals(actionRfidStatusInformationToPlugIn.getChargeDetailModel()) : actionRfidStatusInformationToPlugIn.getChargeDetailModel() != null) {
                return false;
            }
            if (hashMap.containsKey("chargerId") != hashMap2.containsKey("chargerId")) {
                return false;
            }
            if (getChargerId() != null ? !getChargerId().equals(actionRfidStatusInformationToPlugIn.getChargerId()) : actionRfidStatusInformationToPlugIn.getChargerId() != null) {
                return false;
            }
            if (hashMap.containsKey("stationId") != hashMap2.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null ? !getStationId().equals(actionRfidStatusInformationToPlugIn.getStationId()) : actionRfidStatusInformationToPlugIn.getStationId() != null) {
                return false;
            }
            // alliance needs matching key presence as well as matching getAlliance results, so an
            // explicit false differs from a missing key.
            return hashMap.containsKey("alliance") == hashMap2.containsKey("alliance") && getAlliance() == actionRfidStatusInformationToPlugIn.getAlliance();
        }
        return false;
    }

    /**
     * Null on a freshly constructed instance, since the constructor stores null under this key.
     */
    public final String getStationId() {
        return (String) arguments.get("stationId");
    }

    public final String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @Override
    public final int getActionId() {
        return R.id.action_rfidStatusInformationFragment_to_plugInFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        // The required keys are copied only when present and get no default, unlike
        // chargeDetailModel, chargerId and alliance below.
        if (hashMap.containsKey("chargeOperatorId")) {
            bundle.putString("chargeOperatorId", (String) hashMap.get("chargeOperatorId"));
        }
        if (hashMap.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) hashMap.get("transactionId"));
        }
        if (hashMap.containsKey("operatorId")) {
            bundle.putString("operatorId", (String) hashMap.get("operatorId"));
        }
        if (hashMap.containsKey("chargeDetailModel")) {
            ChargePointDetailModel chargePointDetailModel = (ChargePointDetailModel) hashMap.get("chargeDetailModel");
            // If the model class is Parcelable, or the value is null and so fits either type, it
            // goes in as a Parcelable; otherwise Serializable is tried, and a class that is
            // neither throws UnsupportedOperationException here.
            if (Parcelable.class.isAssignableFrom(ChargePointDetailModel.class) || chargePointDetailModel == null) {
                bundle.putParcelable("chargeDetailModel", Parcelable.class.cast(chargePointDetailModel));
            } else if (Serializable.class.isAssignableFrom(ChargePointDetailModel.class)) {
                bundle.putSerializable("chargeDetailModel", Serializable.class.cast(chargePointDetailModel));
            } else {
                throw new UnsupportedOperationException(ChargePointDetailModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A missing model is written as a null Serializable, so the key always exists in the
            // Bundle.
            bundle.putSerializable("chargeDetailModel", null);
        }
        if (hashMap.containsKey("chargerId")) {
            bundle.putString("chargerId", (String) hashMap.get("chargerId"));
        } else {
            bundle.putString("chargerId", null);
        }
        if (hashMap.containsKey("stationId")) {
            bundle.putString("stationId", (String) hashMap.get("stationId"));
        }
        // The stored value must be a non-null Boolean because it is unboxed here; a missing key
        // becomes false.
        if (hashMap.containsKey("alliance")) {
            bundle.putBoolean("alliance", (Boolean) hashMap.get("alliance"));
        } else {
            bundle.putBoolean("alliance", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 plus the chargeOperatorId hash, then for each later argument multiplies
        // by 31 and adds its hash, with 0 for null and 1 or 0 for alliance, and finally multiplies
        // by 31 and adds the action id; int overflow wraps. The order matches equals, and null and
        // absent keys hash the same.
        return (((((((((((((((getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0) + 31) * 31) + (getTransactionId() != null ? getTransactionId().hashCode() : 0)) * 31) + (getOperatorId() != null ? getOperatorId().hashCode() : 0)) * 31) + (getChargeDetailModel() != null ? getChargeDetailModel().hashCode() : 0)) * 31) + (getChargerId() != null ? getChargerId().hashCode() : 0)) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (getAlliance() ? 1 : 0)) * 31) + R.id.action_rfidStatusInformationFragment_to_plugInFragment;
    }

    @Override
    public final String toString() {
        // Prints every argument through its getter, so missing keys appear as null and a missing
        // alliance as false.
        return "ActionRfidStatusInformationFragmentToPlugInFragment(actionId=" + R.id.action_rfidStatusInformationFragment_to_plugInFragment + "){chargeOperatorId=" + getChargeOperatorId() + ", transactionId=" + getTransactionId() + ", operatorId=" + getOperatorId() + ", chargeDetailModel=" + getChargeDetailModel() + ", chargerId=" + getChargerId() + ", stationId=" + getStationId() + ", alliance=" + getAlliance() + "}";
    }
}
