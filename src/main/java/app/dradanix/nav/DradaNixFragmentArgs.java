/*
 * Reads the DradaNix fragment's arguments back out of a Bundle: fromBundle requires transactionId
 * and stationId, defaults isCeme to false, and stores all three in the map the getters read. When
 * fromBundle returns, every key is filled, and the getters, equals, hashCode and toString rely on
 * that; an instance built with the no-argument constructor and left empty makes getIsCeme throw.
 */
package app.dradanix.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.engine.StringFormatter;
import util.EventModelFactory;

public final class DradaNixFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DradaNixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DradaNixFragmentArgs dradaNixFragmentArgs = new DradaNixFragmentArgs();
        // Presence is checked through the shared helper; when it reports the key absent,
        // fromBundle throws before reading anything.
        if (!EventModelFactory.hasArgument(bundle, "transactionId", DradaNixFragmentArgs.class)) {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        String transactionId = bundle.getString("transactionId");
        // A present but null transactionId is rejected with the non-null message at the end; the
        // checks nest so each failure falls to its own throw below.
        if (transactionId != null) {
            dradaNixFragmentArgs.arguments.put("transactionId", transactionId);
            if (bundle.containsKey("stationId")) {
                // Unlike transactionId, stationId only has to be present; a null value is stored
                // as it is.
                dradaNixFragmentArgs.arguments.put("stationId", bundle.getString("stationId"));
                if (bundle.containsKey("isCeme")) {
                    // Copies isCeme from the Bundle into the map through the helper; without the
                    // key, Boolean.FALSE is stored. Example: a Bundle with transactionId "t1" and
                    // stationId "s1" but no isCeme yields isCeme=false.
                    StringFormatter.copyBoolean(bundle, "isCeme", dradaNixFragmentArgs.arguments, "isCeme");
                } else {
                    dradaNixFragmentArgs.arguments.put("isCeme", Boolean.FALSE);
                }
                return dradaNixFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"stationId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
    }

    public boolean getIsCeme() {
        // Unboxes without a presence check, so it needs a map filled by fromBundle; on an empty
        // map it throws NullPointerException.
        return ((Boolean) this.arguments.get("isCeme")).booleanValue();
    }

    public String getStationId() {
        return (String) this.arguments.get("stationId");
    }

    public String getTransactionId() {
        return (String) this.arguments.get("transactionId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DradaNixFragmentArgs dradaNixFragmentArgs = (DradaNixFragmentArgs) obj;
        if (this.arguments.containsKey("transactionId") != dradaNixFragmentArgs.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? dradaNixFragmentArgs.getTransactionId() != null : !getTransactionId().equals(dradaNixFragmentArgs.getTransactionId())) {
            return false;
        }
        if (this.arguments.containsKey("stationId") != dradaNixFragmentArgs.arguments.containsKey("stationId")) {
            return false;
        }
        if (getStationId() == null ? dradaNixFragmentArgs.getStationId() == null : getStationId().equals(dradaNixFragmentArgs.getStationId())) {
            return this.arguments.containsKey("isCeme") == dradaNixFragmentArgs.arguments.containsKey("isCeme") && getIsCeme() == dradaNixFragmentArgs.getIsCeme();
        }
        return false;
    }

    public int hashCode() {
        // No action id is mixed in. Example: with both strings null and isCeme false this is
        // (0+31)*31 = 961, plus 0, times 31 = 29791, plus 0 = 29791.
        return (((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getStationId() != null ? getStationId().hashCode() : 0)) * 31) + (getIsCeme() ? 1 : 0);
    }

    public String toString() {
        return "DradaNixFragmentArgs{transactionId=" + getTransactionId() + ", stationId=" + getStationId() + ", isCeme=" + getIsCeme() + "}";
    }
}
