/*
 * Reads the valoration screen's navigation arguments from a Bundle into a map and exposes them
 * through typed getters. fromBundle requires transactionId and stationId and defaults isCeme to
 * false. equals, hashCode and toString compare and print all three values through the getters.
 */
package app.charge.assessment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.engine.StringFormatter;

import java.util.HashMap;

import util.EventModelFactory;

public final class ValoracionFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle, under the keys transactionId, stationId and isCeme.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ValoracionFragmentArgs fromBundle(@NonNull Bundle __bundle) {
        ValoracionFragmentArgs __result = new ValoracionFragmentArgs();
        // Presence of transactionId is checked through EventModelFactory.hasArgument, not
        // containsKey; whatever getString returns, null included, is stored.
        if (EventModelFactory.hasArgument(__bundle, "transactionId", ValoracionFragmentArgs.class)) {
            String transactionId;
            transactionId = __bundle.getString("transactionId");
            __result.arguments.put("transactionId", transactionId);
        } else {
            // A missing required argument fails with IllegalArgumentException before any later key
            // is read, so no partial result escapes.
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        // A present key mapped to null is accepted and stored as a null stationId.
        if (__bundle.containsKey("stationId")) {
            String stationId;
            stationId = __bundle.getString("stationId");
            __result.arguments.put("stationId", stationId);
        } else {
            throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
        }
        if (__bundle.containsKey("isCeme")) {
            StringFormatter.putBoolean(__bundle, "isCeme", __result.arguments, "isCeme");
        } else {
            // Absent isCeme is stored as false, so getIsCeme finds a value after fromBundle.
            __result.arguments.put("isCeme", false);
        }
        return __result;
    }

    public final String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    public final String getStationId() {
        return (String) arguments.get("stationId");
    }

    public final boolean getIsCeme() {
        // Unboxing throws NullPointerException if the map has no isCeme value, as on an instance
        // built with the plain constructor.
        return (Boolean) arguments.get("isCeme");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ValoracionFragmentArgs that = (ValoracionFragmentArgs) object;

        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        // Null-safe comparison: two null transaction ids count as equal, a null and a non-null one
        // do not.
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (arguments.containsKey("stationId") != that.arguments.containsKey("stationId")) {
            return false;
        }
        if (getStationId() != null ? !getStationId().equals(that.getStationId()) : that.getStationId() != null) {
            return false;
        }
        if (arguments.containsKey("isCeme") != that.arguments.containsKey("isCeme")) {
            return false;
        }
        if (getIsCeme() != that.getIsCeme()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Null strings hash as 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getStationId() != null ? getStationId().hashCode() : 0);
        // Example: ids "a" and "b" with isCeme true give 31*(31*(31+97)+98)+1 = 126047.
        result = 31 * result + (getIsCeme() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ValoracionFragmentArgs{" +
                "transactionId=" + getTransactionId() +
                ", stationId=" + getStationId() +
                ", isCeme=" + getIsCeme() +
                "}";
    }
}
