/*
 * Holds navigation arguments that fromBundle reads once from a Bundle into the values map, and
 * that typed getters then read back. fromBundle decides which keys are required: transactionId and
 * stationId must be present, transactionId must also be non-null, chargeOperatorId is optional,
 * and the two boolean flags default to false. equals, hashCode and toString all read through the
 * getters, so they see exactly the map contents fromBundle left.
 */
package app.recharge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import util.EventModelFactory;
import app.engine.StringFormatter;

public final class RecargarVehiculoFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The getters cast entries, so each key must hold the type its getter
     * expects: String for the ids and Boolean for the flags.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static RecargarVehiculoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RecargarVehiculoFragmentArgs recargarVehiculoFragmentArgs = new RecargarVehiculoFragmentArgs();
        // Presence is tested through EventModelFactory.hasArgument rather than containsKey; when
        // that test fails the key is still stored, with null, so the key is present either way.
        if (EventModelFactory.hasArgument(bundle, "chargeOperatorId", RecargarVehiculoFragmentArgs.class)) {
            recargarVehiculoFragmentArgs.values.put("chargeOperatorId", bundle.getString("chargeOperatorId"));
        } else {
            recargarVehiculoFragmentArgs.values.put("chargeOperatorId", null);
        }
        if (bundle.containsKey("transactionId")) {
            String string = bundle.getString("transactionId");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            recargarVehiculoFragmentArgs.values.put("transactionId", string);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("stationId")) {
            recargarVehiculoFragmentArgs.values.put("stationId", bundle.getString("stationId"));
        } else {
            throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
        }
        // When a flag is absent it is stored as Boolean.FALSE, so its getter has a Boolean to
        // unbox.
        if (bundle.containsKey("alliance")) {
            StringFormatter.putBooleanArgument(bundle, "alliance", recargarVehiculoFragmentArgs.values, "alliance");
        } else {
            recargarVehiculoFragmentArgs.values.put("alliance", Boolean.FALSE);
        }
        if (bundle.containsKey("pendingEventLoader")) {
            StringFormatter.putBooleanArgument(bundle, "pendingEventLoader", recargarVehiculoFragmentArgs.values, "pendingEventLoader");
        } else {
            recargarVehiculoFragmentArgs.values.put("pendingEventLoader", Boolean.FALSE);
        }
        return recargarVehiculoFragmentArgs;
    }

    /**
     * Unboxes the stored Boolean. On an instance made with the bare constructor the key is
     * missing, get returns null, and unboxing throws NullPointerException; the same holds for
     * isPendingEventLoader.
     */
    public final boolean isAlliance() {
        return (Boolean) this.values.get("alliance");
    }

    public final String getChargeOperatorId() {
        return (String) this.values.get("chargeOperatorId");
    }

    public final boolean isPendingEventLoader() {
        return (Boolean) this.values.get("pendingEventLoader");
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
        if (obj != null && RecargarVehiculoFragmentArgs.class == obj.getClass()) {
            RecargarVehiculoFragmentArgs recargarVehiculoFragmentArgs = (RecargarVehiculoFragmentArgs) obj;
            // Each argument is compared first by key presence and then by value. For example, if
            // one side stores chargeOperatorId as null and the other lacks the key, both getters
            // return null, yet equals returns false.
            if (this.values.containsKey("chargeOperatorId") != recargarVehiculoFragmentArgs.values.containsKey("chargeOperatorId")) {
                return false;
            }
            if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(recargarVehiculoFragmentArgs.getChargeOperatorId()) : recargarVehiculoFragmentArgs.getChargeOperatorId() != null) {
                return false;
            }
            if (this.values.containsKey("transactionId") != recargarVehiculoFragmentArgs.values.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(recargarVehiculoFragmentArgs.getTransactionId()) : recargarVehiculoFragmentArgs.getTransactionId() != null) {
                return false;
            }
            if (this.values.containsKey("stationId") != recargarVehiculoFragmentArgs.values.containsKey("stationId")) {
                return false;
            }
            if (getStationId() != null ? !getStationId().equals(recargarVehiculoFragmentArgs.getStationId()) : recargarVehiculoFragmentArgs.getStationId() != null) {
                return false;
            }
            if (this.values.containsKey("alliance") != recargarVehiculoFragmentArgs.values.containsKey("alliance")) {
                return false;
            }
            if (isAlliance() != recargarVehiculoFragmentArgs.isAlliance()) {
                return false;
            }
            return this.values.containsKey("pendingEventLoader") == recargarVehiculoFragmentArgs.values.containsKey("pendingEventLoader") && isPendingEventLoader() == recargarVehiculoFragmentArgs.isPendingEventLoader();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based polynomial over the five arguments, with null ids counting 0 and flags
        // counting 1 or 0. Key presence is left out, which stays consistent with equals. For
        // example, all ids null with both flags false gives 28629151.
        return (((((((((getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0) + 31) * 31) + (getTransactionId() != null ? getTransactionId().hashCode() : 0)) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (isAlliance() ? 1 : 0)) * 31) + (isPendingEventLoader() ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Reads the flags through their getters, so it throws the same way when a flag key is
        // missing.
        return "RecargarVehiculoFragmentArgs{chargeOperatorId=" + getChargeOperatorId() + ", transactionId=" + getTransactionId() + ", stationId=" + getStationId() + ", alliance=" + isAlliance() + ", pendingEventLoader=" + isPendingEventLoader() + "}";
    }
}
