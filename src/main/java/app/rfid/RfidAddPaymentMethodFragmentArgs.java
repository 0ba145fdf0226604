/*
 * Reads the rfidUid argument out of a navigation Bundle. fromBundle fills the public arguments
 * map, requiring both the key, as reported by EventModelFactory.hasArgument, and a non-null
 * string. It throws IllegalArgumentException if either requirement fails. getRfidUid, equals,
 * hashCode and toString then read that map.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

import java.util.HashMap;

public final class RfidAddPaymentMethodFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public RfidAddPaymentMethodFragmentArgs() {
    }

    @NonNull
    public static RfidAddPaymentMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RfidAddPaymentMethodFragmentArgs __result = new RfidAddPaymentMethodFragmentArgs();
        // A present key is not enough. A null string under it is rejected with its own message,
        // separate from the missing-key error thrown below.
        if (EventModelFactory.hasArgument(bundle, "rfidUid", RfidAddPaymentMethodFragmentArgs.class)) {
            String rfidUid = bundle.getString("rfidUid");
            if (rfidUid == null) {
                throw new IllegalArgumentException("Argument \"rfidUid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("rfidUid", rfidUid);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"rfidUid\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getRfidUid() {
        return (String) this.arguments.get("rfidUid");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RfidAddPaymentMethodFragmentArgs that = (RfidAddPaymentMethodFragmentArgs) object;
        // Key presence is compared first, then the uids, with two nulls counting as equal.
        if (this.arguments.containsKey("rfidUid") != that.arguments.containsKey("rfidUid")) {
            return false;
        }
        if (getRfidUid() != null) {
            if (getRfidUid().equals(that.getRfidUid())) {
                return true;
            }
        } else if (that.getRfidUid() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // This is 31 plus the uid hash. It is just 31 when the uid is null, as in an instance from
        // the no-argument constructor.
        return 31 + (getRfidUid() != null ? getRfidUid().hashCode() : 0);
    }

    public String toString() {
        return "RfidAddPaymentMethodFragmentArgs{rfidUid=" + getRfidUid() + "}";
    }
}
