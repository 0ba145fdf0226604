/*
 * Navigation direction that carries transactionId, stationId and an isCeme flag for the
 * action_recargarVehiculoFragment_to_dradaNixFragment action. The constructor fills values,
 * getArguments copies values into a Bundle, and equals, hashCode and toString read the same map
 * through the getters.
 */
package app.recharge;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ToDradaNixAction implements NavDirections {
    /**
     * Public and mutable; getArguments copies whatever keys it holds at the moment it is called.
     */
    public final HashMap values = new HashMap();

    /**
     * A null transactionId is rejected before anything is stored. stationId is stored even when
     * null, so after construction both id keys are present.
     */
    public ToDradaNixAction(String transactionId, String stationId) {
        if (transactionId != null) {
            this.values.put("transactionId", transactionId);
            this.values.put("stationId", stationId);
            return;
        }
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
    }

    public final boolean isCeme() {
        // This reads the stored Boolean for isCeme and uses false when absent, as the constructor does not store that key.
        return Boolean.TRUE.equals(this.values.get("isCeme"));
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
        if (obj != null && ToDradaNixAction.class == obj.getClass()) {
            ToDradaNixAction toDradaNixAction = (ToDradaNixAction) obj;
            if (this.values.containsKey("transactionId") != toDradaNixAction.values.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(toDradaNixAction.getTransactionId()) : toDradaNixAction.getTransactionId() != null) {
                return false;
            }
            if (this.values.containsKey("stationId") != toDradaNixAction.values.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null ? !getStationId().equals(toDradaNixAction.getStationId()) : toDradaNixAction.getStationId() != null) {
                return false;
            }
            // Key presence counts here as well, so an explicit FALSE entry differs from no entry
            // even though isCeme returns false in both cases.
            return this.values.containsKey("isCeme") == toDradaNixAction.values.containsKey("isCeme") && isCeme() == toDradaNixAction.isCeme();
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_recargarVehiculoFragment_to_dradaNixFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in values are copied; after construction both ids are present.
        if (this.values.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) this.values.get("transactionId"));
        }
        if (this.values.containsKey("stationId")) {
            bundle.putString("stationId", (String) this.values.get("stationId"));
        }
        // isCeme is always written, and false is used when the key is absent, so the receiver
        // always finds it.
        if (this.values.containsKey("isCeme")) {
            bundle.putBoolean("isCeme", ((Boolean) this.values.get("isCeme")).booleanValue());
        } else {
            bundle.putBoolean("isCeme", false);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Unlike the args class, the action id is added as the last term. For example, both ids
        // null and isCeme false give 923521 plus the action id.
        return (((((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (isCeme() ? 1 : 0)) * 31) + R.id.action_recargarVehiculoFragment_to_dradaNixFragment;
    }

    @Override
    public final String toString() {
        return "ActionRecargarVehiculoFragmentToDradaNixFragment(actionId=" + R.id.action_recargarVehiculoFragment_to_dradaNixFragment + "){transactionId=" + getTransactionId() + ", stationId=" + getStationId() + ", isCeme=" + isCeme() + "}";
    }
}
