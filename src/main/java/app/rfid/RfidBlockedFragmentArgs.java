/*
 * Recovers the rfidCardUid argument from a navigation Bundle. fromBundle requires the key, checked
 * through EventModelFactory.hasArgument, and throws IllegalArgumentException when it is absent. It
 * stores whatever Bundle.getString returns, null included. The getter, equals, hashCode and
 * toString read the resulting public arguments map.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

import java.util.HashMap;

public final class RfidBlockedFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public RfidBlockedFragmentArgs() {
    }

    @NonNull
    public static RfidBlockedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RfidBlockedFragmentArgs __result = new RfidBlockedFragmentArgs();
        if (EventModelFactory.hasArgument(bundle, "rfidCardUid", RfidBlockedFragmentArgs.class)) {
            String rfidCardUid = bundle.getString("rfidCardUid");
            // No null check is made, so getRfidCardUid can return null for a bundle that holds the
            // key without a string.
            __result.arguments.put("rfidCardUid", rfidCardUid);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"rfidCardUid\" is missing and does not have an android:defaultValue");
    }

    public String getRfidCardUid() {
        return (String) this.arguments.get("rfidCardUid");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RfidBlockedFragmentArgs that = (RfidBlockedFragmentArgs) object;
        // Key presence must match before the UIDs are compared; two null UIDs count as equal.
        if (this.arguments.containsKey("rfidCardUid") != that.arguments.containsKey("rfidCardUid")) {
            return false;
        }
        if (getRfidCardUid() != null) {
            if (getRfidCardUid().equals(that.getRfidCardUid())) {
                return true;
            }
        } else if (that.getRfidCardUid() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Gives 31 for a null UID, otherwise 31 plus the string's hash.
        return 31 + (getRfidCardUid() != null ? getRfidCardUid().hashCode() : 0);
    }

    public String toString() {
        return "RfidBlockedFragmentArgs{rfidCardUid=" + getRfidCardUid() + "}";
    }
}
