/*
 * Describes one navigation step to a pairing destination as a fixed action id plus a Bundle built
 * from a string-keyed map. The constructor fills transactionId and stationId, while
 * chargeOperatorId and alliance stay unset. The getters and getArguments turn those gaps into null
 * and false. equals and hashCode compare the same four values, and hashCode also mixes in the
 * action id.
 */
package app.plugin;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PlugInToPairingAction implements NavDirections {

    /**
     * Whether a key is present matters here: getArguments writes transactionId and stationId only
     * when their keys exist, and equals compares presence as well as value.
     */
    public final HashMap values = new HashMap<>();

    /**
     * Either argument may be null; both keys are stored regardless, so both reach the Bundle.
     */
    public PlugInToPairingAction(String str, String str2) {
        this.values.put("transactionId", str);
        this.values.put("stationId", str2);
    }

    public final boolean getAlliance() {
        // The constructor never stores alliance, so an absent value reads as false, matching the
        // default written by getArguments.
        return Boolean.TRUE.equals(this.values.get("alliance"));
    }

    public final String getChargeOperatorId() {
        return (String) this.values.get("chargeOperatorId");
    }

    public final String getStationId() {
        return (String) this.values.get("stationId");
    }

    public final String getTransactionId() {
        return (String) this.values.get("transactionId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlugInToPairingAction.class != obj.getClass()) {
            return false;
        }
        PlugInToPairingAction plugInToPairingAction = (PlugInToPairingAction) obj;
        HashMap hashMap = this.values;
        // For each key, presence is compared before value, in the order transactionId,
        // chargeOperatorId, stationId, alliance; the first mismatch returns false.
        if (hashMap.containsKey("transactionId") != plugInToPairingAction.values.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? plugInToPairingAction.getTransactionId() != null : !getTransactionId().equals(plugInToPairingAction.getTransactionId())) {
            return false;
        }
        if (hashMap.containsKey("chargeOperatorId") != plugInToPairingAction.values.containsKey("chargeOperatorId")) {
            return false;
        }
        if (getChargeOperatorId() == null ? plugInToPairingAction.getChargeOperatorId() != null : !getChargeOperatorId().equals(plugInToPairingAction.getChargeOperatorId())) {
            return false;
        }
        if (hashMap.containsKey("stationId") != plugInToPairingAction.values.containsKey("stationId")) {
            return false;
        }
        // With the default constructor values, getAlliance on both sides returns false.
        if (getStationId() == null ? plugInToPairingAction.getStationId() == null : getStationId().equals(plugInToPairingAction.getStationId())) {
            return hashMap.containsKey("alliance") == plugInToPairingAction.values.containsKey("alliance") && getAlliance() == plugInToPairingAction.getAlliance();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_actionPlugInFragmentToPairingFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        // The constructor puts transactionId and stationId, so an action built through it writes
        // both here, possibly as null strings.
        if (hashMap.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) hashMap.get("transactionId"));
        }
        if (hashMap.containsKey("chargeOperatorId")) {
            bundle.putString("chargeOperatorId", (String) hashMap.get("chargeOperatorId"));
        } else {
            // A missing chargeOperatorId still produces the key with a null value, so a reader of
            // the Bundle finds the key present.
            bundle.putString("chargeOperatorId", null);
        }
        if (hashMap.containsKey("stationId")) {
            bundle.putString("stationId", (String) hashMap.get("stationId"));
        }
        if (hashMap.containsKey("alliance")) {
            bundle.putBoolean("alliance", ((Boolean) hashMap.get("alliance")).booleanValue());
        } else {
            bundle.putBoolean("alliance", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds four values with factor 31, then adds the action id last. With all strings null
        // and alliance false, (0 + 31) is multiplied by 31 four times, giving 31^5 = 28629151, and
        // the action id is then added.
        return (((((((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0)) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (getAlliance() ? 1 : 0)) * 31) + R.id.action_actionPlugInFragmentToPairingFragment;
    }

    @Override
    public final String toString() {
        return "ActionActionPlugInFragmentToPairingFragment(actionId=2131361930){transactionId=" + getTransactionId() + ", chargeOperatorId=" + getChargeOperatorId() + ", stationId=" + getStationId() + ", alliance=" + getAlliance() + "}";
    }
}
