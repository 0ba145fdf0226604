/*
 * Describes one navigation action, identified by a fixed resource id, whose arguments live in a
 * string-keyed map and become a Bundle on demand. The constructor stores only transactionId and an
 * explicit null stationId. chargeOperatorId, alliance and pendingEventLoader stay unset and come
 * out as null or false through the getters and getArguments. equals, hashCode and toString all
 * read the same five values.
 */
package app.plugin;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PlugInToRecargaAction implements NavDirections {

    public final HashMap values = new HashMap<>();

    public PlugInToRecargaAction(String str) {
        this.values.put("transactionId", str);
        // stationId is put as a key with a null value instead of being left out, so getArguments
        // writes it and equals counts it as present.
        this.values.put("stationId", null);
    }

    public final boolean getAlliance() {
        // Reads an absent or null alliance as false instead of unboxing, so it cannot fail on a
        // freshly built action.
        return Boolean.TRUE.equals(this.values.get("alliance"));
    }

    public final String getChargeOperatorId() {
        return (String) this.values.get("chargeOperatorId");
    }

    public final boolean isPendingEventLoader() {
        // pendingEventLoader is never put by the constructor, so an absent value reads as false.
        return Boolean.TRUE.equals(this.values.get("pendingEventLoader"));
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
        if (obj == null || PlugInToRecargaAction.class != obj.getClass()) {
            return false;
        }
        PlugInToRecargaAction plugInToRecargaAction = (PlugInToRecargaAction) obj;
        HashMap hashMap = this.values;
        // Each key is checked for presence and then for value, in the order chargeOperatorId,
        // transactionId, stationId, alliance, pendingEventLoader; any mismatch returns false.
        if (hashMap.containsKey("chargeOperatorId") != plugInToRecargaAction.values.containsKey("chargeOperatorId")) {
            return false;
        }
        if (getChargeOperatorId() == null ? plugInToRecargaAction.getChargeOperatorId() != null : !getChargeOperatorId().equals(plugInToRecargaAction.getChargeOperatorId())) {
            return false;
        }
        if (hashMap.containsKey("transactionId") != plugInToRecargaAction.values.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? plugInToRecargaAction.getTransactionId() != null : !getTransactionId().equals(plugInToRecargaAction.getTransactionId())) {
            return false;
        }
        if (hashMap.containsKey("stationId") != plugInToRecargaAction.values.containsKey("stationId")) {
            return false;
        }
        if (getStationId() == null ? plugInToRecargaAction.getStationId() != null : !getStationId().equals(plugInToRecargaAction.getStationId())) {
            return false;
        }
        if (hashMap.containsKey("alliance") != plugInToRecargaAction.values.containsKey("alliance") || getAlliance() != plugInToRecargaAction.getAlliance()) {
            return false;
        }
        // equals reads alliance and pendingEventLoader through getters that treat an absent value
        // as false.
        return hashMap.containsKey("pendingEventLoader") == plugInToRecargaAction.values.containsKey("pendingEventLoader") && isPendingEventLoader() == plugInToRecargaAction.isPendingEventLoader();
    }

    @Override
    public final int getActionId() {
        return R.id.action_actionPlugInFragmentToRecargaFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.values;
        // chargeOperatorId and both booleans are written on every call, as null or false when
        // unset; transactionId and stationId are written only when present, which the constructor
        // ensures.
        if (hashMap.containsKey("chargeOperatorId")) {
            bundle.putString("chargeOperatorId", (String) hashMap.get("chargeOperatorId"));
        } else {
            bundle.putString("chargeOperatorId", null);
        }
        if (hashMap.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) hashMap.get("transactionId"));
        }
        if (hashMap.containsKey("stationId")) {
            bundle.putString("stationId", (String) hashMap.get("stationId"));
        }
        if (hashMap.containsKey("alliance")) {
            bundle.putBoolean("alliance", ((Boolean) hashMap.get("alliance")).booleanValue());
        } else {
            bundle.putBoolean("alliance", false);
        }
        if (hashMap.containsKey("pendingEventLoader")) {
            bundle.putBoolean("pendingEventLoader", ((Boolean) hashMap.get("pendingEventLoader")).booleanValue());
        } else {
            bundle.putBoolean("pendingEventLoader", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Folds five values with factor 31, with nulls and false counting as 0, then adds the
        // action id. For a fresh action with a null transactionId every term is 0, so the hash is
        // 31^6 = 887503681 plus the action id, under int wraparound.
        return (((((((((((getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0) + 31) * 31) + (getTransactionId() != null ? getTransactionId().hashCode() : 0)) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (getAlliance() ? 1 : 0)) * 31) + (isPendingEventLoader() ? 1 : 0)) * 31) + R.id.action_actionPlugInFragmentToRecargaFragment;
    }

    @Override
    public final String toString() {
        // Both booleans print through their getters, so unset ones show as false.
        return "ActionActionPlugInFragmentToRecargaFragment(actionId=2131361931){chargeOperatorId=" + getChargeOperatorId() + ", transactionId=" + getTransactionId() + ", stationId=" + getStationId() + ", alliance=" + getAlliance() + ", pendingEventLoader=" + isPendingEventLoader() + "}";
    }
}
