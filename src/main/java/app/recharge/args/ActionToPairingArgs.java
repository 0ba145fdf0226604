/*
 * Builds the navigation arguments for the action to the pairing destination. The constructor
 * requires a transactionId and stores stationId alongside it. chargeOperatorId is added only
 * through its setter, and no method here writes alliance. getArguments always writes
 * chargeOperatorId and alliance, filling null and false when they are unset. equals compares key
 * presence before value for all four keys, so an unset key and a key set to null are not equal.
 */
package app.recharge.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

/**
 * transactionId is required. chargeOperatorId and alliance are never set, so their getters give
 * null and false respectively.
 */
public final class ActionToPairingArgs implements NavDirections {
    public final HashMap values;

    /**
     * transactionId is checked first. stationId is stored without a check, so its key is present
     * even when its value is null.
     */
    public ActionToPairingArgs(String str, String str2) {
        this.values = new HashMap();
        if (str != null) {
            this.values.put("transactionId", str);
            this.values.put("stationId", str2);
            return;
        }
        // Thrown before any key is stored, so an instance is never built without transactionId.
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
    }

    public boolean isAlliance() {
        // alliance is never stored, so a missing value reads as false, matching getArguments.
        Boolean alliance = (Boolean) this.values.get("alliance");
        return alliance != null && alliance;
    }

    /**
     * Until this is called the key is absent. Example: an instance given setChargeOperatorId(null)
     * and one never given it both return null from the getter, yet equals returns false at the
     * presence check.
     */
    public void setChargeOperatorId(String chargeOperatorId) {
        this.values.put("chargeOperatorId", chargeOperatorId);
    }

    public String getChargeOperatorId() {
        return (String) this.values.get("chargeOperatorId");
    }

    public String getStationId() {
        return (String) this.values.get("stationId");
    }

    public String getTransactionId() {
        return (String) this.values.get("transactionId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionToPairingArgs.class == obj.getClass()) {
            ActionToPairingArgs ActionToPairingArgs = (ActionToPairingArgs) obj;
            if (this.values.containsKey("transactionId") != ActionToPairingArgs.values.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(ActionToPairingArgs.getTransactionId()) : ActionToPairingArgs.getTransactionId() != null) {
                return false;
            }
            // Presence differs when only one side called setChargeOperatorId, even if both values
            // are null.
            if (this.values.containsKey("chargeOperatorId") != ActionToPairingArgs.values.containsKey("chargeOperatorId")) {
                return false;
            }
            if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(ActionToPairingArgs.getChargeOperatorId()) : ActionToPairingArgs.getChargeOperatorId() != null) {
                return false;
            }
            if (this.values.containsKey("stationId") != ActionToPairingArgs.values.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null ? !getStationId().equals(ActionToPairingArgs.getStationId()) : ActionToPairingArgs.getStationId() != null) {
                return false;
            }
            if (this.values.containsKey("alliance") != ActionToPairingArgs.values.containsKey("alliance")) {
                return false;
            }
            // Reached only when both lack alliance, and then both read as false.
            return isAlliance() == ActionToPairingArgs.isAlliance();
        }
        return false;
    }

    @Override // navigation.NavDirections
    public int getActionId() {
        return R.id.action_fichaPuntoFragment_to_pairingFragment;
    }

    @Override // navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) this.values.get("transactionId"));
        }
        if (this.values.containsKey("chargeOperatorId")) {
            bundle.putString("chargeOperatorId", (String) this.values.get("chargeOperatorId"));
        } else {
            // The bundle always carries chargeOperatorId, so on the receiving side the key exists,
            // mapped to null.
            bundle.putString("chargeOperatorId", null);
        }
        if (this.values.containsKey("stationId")) {
            bundle.putString("stationId", (String) this.values.get("stationId"));
        }
        if (this.values.containsKey("alliance")) {
            // The unboxing cast expects a non-null Boolean under this key.
            bundle.putBoolean("alliance", ((Boolean) this.values.get("alliance")).booleanValue());
        } else {
            // When the key is absent, false is written, which is the same value isAlliance
            // reports.
            bundle.putBoolean("alliance", false);
        }
        return bundle;
    }

    /**
     * Example with transactionId "a" (hash 97) and the other values unset: (97+31)*31 = 3968, then
     * 3968*31 = 123008, then 123008*31 = 3813248, then 3813248*31 = 118210688, and the action id
     * is added last.
     */
    @Override
    public int hashCode() {
        // Calls isAlliance, which reads false while the key is unset.
        return (((((((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0)) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (isAlliance() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // Calls isAlliance too, which reads false while the key is unset.
        return "ActionFichaPuntoFragmentToPairingFragment(actionId=" + getActionId() + "){transactionId=" + getTransactionId() + ", chargeOperatorId=" + getChargeOperatorId() + ", stationId=" + getStationId() + ", alliance=" + isAlliance() + "}";
    }
}
