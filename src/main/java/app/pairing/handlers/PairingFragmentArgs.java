/*
 * Reads the pairing screen's navigation arguments from a Bundle into an untyped HashMap and
 * exposes them through typed getters. fromBundle rejects a transactionId that is missing or null
 * and a stationId that is missing. It defaults chargeOperatorId to null and alliance to false.
 * equals, hashCode and toString all read through the getters over that same map, so the map filled
 * by fromBundle is the state they all share.
 */
package app.pairing.handlers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import util.EventModelFactory;

import app.engine.StringFormatter;

public final class PairingFragmentArgs implements NavArgs {
    /**
     * Holds one entry per argument name. fromBundle fills it, and the getters, equals and hashCode
     * read it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PairingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PairingFragmentArgs __result = new PairingFragmentArgs();
        // This check runs first, so a Bundle that lacks both transactionId and stationId fails on
        // transactionId. A key that is present but holds null is also rejected.
        if (EventModelFactory.hasArgument(bundle, "transactionId", PairingFragmentArgs.class)) {
            String transactionId;
            transactionId = bundle.getString("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionId", transactionId);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        // Optional argument: an absent key and a stored null both end up as a null value in the
        // map.
        if (bundle.containsKey("chargeOperatorId")) {
            String chargeOperatorId;
            chargeOperatorId = bundle.getString("chargeOperatorId");
            __result.arguments.put("chargeOperatorId", chargeOperatorId);
        } else {
            __result.arguments.put("chargeOperatorId", null);
        }
        // The key is required, but its value may be null. Only a missing key throws.
        if (bundle.containsKey("stationId")) {
            String stationId;
            stationId = bundle.getString("stationId");
            __result.arguments.put("stationId", stationId);
        } else {
            throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
        }
        // StringFormatter.copyBoolean does the copy. Without the key, alliance defaults to false.
        if (bundle.containsKey("alliance")) {
            StringFormatter.copyBoolean(bundle, "alliance", __result.arguments, "alliance");
        } else {
            __result.arguments.put("alliance", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public String getChargeOperatorId() {
        return (String) arguments.get("chargeOperatorId");
    }

    @SuppressWarnings("unchecked")
    public String getStationId() {
        return (String) arguments.get("stationId");
    }

    @SuppressWarnings("unchecked")
    public boolean getAlliance() {
        // Unboxes directly, so it depends on alliance being present as a non-null Boolean, which
        // the false default in fromBundle provides. On an empty map this throws
        // NullPointerException.
        return (boolean) arguments.get("alliance");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PairingFragmentArgs that = (PairingFragmentArgs) object;
        // For each argument, key presence is compared first and then the value, in the same order
        // as the getters.
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (arguments.containsKey("chargeOperatorId") != that.arguments.containsKey("chargeOperatorId")) {
            return false;
        }
        if (getChargeOperatorId() != null ? !getChargeOperatorId().equals(that.getChargeOperatorId()) : that.getChargeOperatorId() != null) {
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
        if (getAlliance() != that.getAlliance()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example with transactionId, chargeOperatorId and stationId all null and alliance true: 1
        // becomes 31, then 961, then 29791, and finally 29791 * 31 + 1 = 923522.
        int result = 1;
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0);
        result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
        result = 31 * result + (getAlliance() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PairingFragmentArgs{"
            + "transactionId=" + getTransactionId()
            + ", chargeOperatorId=" + getChargeOperatorId()
            + ", stationId=" + getStationId()
            + ", alliance=" + getAlliance()
            + "}";
    }
}
