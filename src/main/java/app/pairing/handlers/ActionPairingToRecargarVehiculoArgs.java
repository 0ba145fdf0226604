/*
 * Navigation action R.id.action_pairingFragment_to_recargarVehiculoFragment, which carries its
 * arguments in an untyped HashMap. The constructor stores transactionId and stationId.
 * getArguments copies the map into a Bundle and writes null for chargeOperatorId and false for
 * alliance and pendingEventLoader when their keys are absent. The typed getters read the same map,
 * and equals, hashCode and toString are all built on those getters, so this map is the only state
 * that every method shares.
 */
package app.pairing.handlers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ActionPairingToRecargarVehiculoArgs implements NavDirections {
    /**
     * Keys are argument names and values are a String or a Boolean. The map is public and raw, so
     * an entry a caller adds is picked up by getArguments and by the getters.
     */
    public final HashMap arguments = new HashMap();

    public ActionPairingToRecargarVehiculoArgs(String transactionId,
            String stationId) {
        // Only transactionId is checked for null. stationId is stored as given, null included, so
        // after construction both keys are always present.
        if (transactionId == null) {
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("transactionId", transactionId);
        this.arguments.put("stationId", stationId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The constructor never stores chargeOperatorId, so for an instance built here this branch
        // writes a null String into the Bundle.
        if (this.arguments.containsKey("chargeOperatorId")) {
            String chargeOperatorId = (String) this.arguments.get("chargeOperatorId");
            __outBundle.putString("chargeOperatorId", chargeOperatorId);
        } else {
            __outBundle.putString("chargeOperatorId", null);
        }
        // transactionId is always present after construction, so the Bundle always gets it. If the
        // key were absent it would be left out rather than written as null.
        if (this.arguments.containsKey("transactionId")) {
            String transactionId = (String) this.arguments.get("transactionId");
            __outBundle.putString("transactionId", transactionId);
        }
        if (this.arguments.containsKey("stationId")) {
            String stationId = (String) this.arguments.get("stationId");
            __outBundle.putString("stationId", stationId);
        }
        // A stored value is cast and unboxed, so it must be a non-null Boolean. An absent key
        // writes false.
        if (this.arguments.containsKey("alliance")) {
            boolean alliance = (boolean) this.arguments.get("alliance");
            __outBundle.putBoolean("alliance", alliance);
        } else {
            __outBundle.putBoolean("alliance", false);
        }
        if (this.arguments.containsKey("pendingEventLoader")) {
            boolean pendingEventLoader = (boolean) this.arguments.get("pendingEventLoader");
            __outBundle.putBoolean("pendingEventLoader", pendingEventLoader);
        } else {
            __outBundle.putBoolean("pendingEventLoader", false);
        }
        return __outBundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        // The id is the same for every instance, so it cannot change the result of equals, but it
        // still goes into hashCode.
        return R.id.action_pairingFragment_to_recargarVehiculoFragment;
    }

    @SuppressWarnings("unchecked")
    public String getChargeOperatorId() {
        return (String) arguments.get("chargeOperatorId");
    }

    @SuppressWarnings("unchecked")
    public String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public String getStationId() {
        return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAlliance() {
        // Nothing here puts "alliance" into the map, so a missing value reads as false, as in
        // getArguments.
        return Boolean.TRUE.equals(arguments.get("alliance"));
    }

    @SuppressWarnings("unchecked")
    public boolean getPendingEventLoader() {
        // The same applies to "pendingEventLoader", which is never put into the map.
        return Boolean.TRUE.equals(arguments.get("pendingEventLoader"));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPairingToRecargarVehiculoArgs that = (ActionPairingToRecargarVehiculoArgs) object;
        // For each argument, key presence is compared first and then the value. A stationId stored
        // as null is therefore not equal to a stationId that was never stored.
        if (arguments.containsKey("chargeOperatorId") != that.arguments.containsKey("chargeOperatorId")) {
            return false;
        }
        if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(that.getChargeOperatorId()) : that.getChargeOperatorId() != null) {
            return false;
        }
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
            return false;
        }
        if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
            return false;
        }
        if (arguments.containsKey("alliance") != that.arguments.containsKey("alliance")) {
            return false;
        }
        // The getters read a missing key and a stored false the same way, so only the containsKey
        // check above tells those two cases apart.
        if (getAlliance() != that.getAlliance()) {
            return false;
        }
        if (arguments.containsKey("pendingEventLoader") != that.arguments.containsKey("pendingEventLoader")) {
            return false;
        }
        if (getPendingEventLoader() != that.getPendingEventLoader()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the standard multiply-by-31 fold over the same getters that equals uses. Key
        // presence is not hashed, so objects that differ only in key presence get the same hash,
        // which the equals contract permits.
        int result = 1;
        result = 31 * result + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0);
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
        result = 31 * result + (getAlliance() ? 1 : 0);
        result = 31 * result + (getPendingEventLoader() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Starts with the action name and id, then lists the value of every getter, printing null
        // for missing Strings.
        return "ActionPairingFragmentToRecargarVehiculoFragment(actionId=" + getActionId() + "){"
            + "chargeOperatorId=" + getChargeOperatorId()
            + ", transactionId=" + getTransactionId()
            + ", stationId=" + getStationId()
            + ", alliance=" + getAlliance()
            + ", pendingEventLoader=" + getPendingEventLoader()
            + "}";
    }
}
