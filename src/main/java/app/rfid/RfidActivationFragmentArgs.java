/*
 * Typed reader for the RFID activation screen's single argument, rfidCardUid, taken from a
 * navigation Bundle. fromBundle fills the map, and equals, hashCode and toString read the value
 * back through getRfidCardUid.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class RfidActivationFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static RfidActivationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RfidActivationFragmentArgs rfidActivationFragmentArgs = new RfidActivationFragmentArgs();
        // The key is required but its value may be null: a null from getString is stored as is,
        // and only a failed hasArgument check throws IllegalArgumentException.
        if (util.EventModelFactory.hasArgument(bundle, "rfidCardUid", RfidActivationFragmentArgs.class)) {
            rfidActivationFragmentArgs.arguments.put("rfidCardUid", bundle.getString("rfidCardUid"));
            return rfidActivationFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"rfidCardUid\" is missing and does not have an android:defaultValue");
    }

    public final String getRfidCardUid() {
        return (String) arguments.get("rfidCardUid");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RfidActivationFragmentArgs.class == obj.getClass()) {
            RfidActivationFragmentArgs rfidActivationFragmentArgs = (RfidActivationFragmentArgs) obj;
            if (arguments.containsKey("rfidCardUid") != rfidActivationFragmentArgs.arguments.containsKey("rfidCardUid")) {
                return false;
            }
            return getRfidCardUid() != null ? getRfidCardUid().equals(rfidActivationFragmentArgs.getRfidCardUid()) : rfidActivationFragmentArgs.getRfidCardUid() == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 plus the value's hash; a null uid gives 31, and "a" gives 31 + 97 = 128.
        return 31 + (getRfidCardUid() != null ? getRfidCardUid().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RfidActivationFragmentArgs{rfidCardUid=" + getRfidCardUid() + "}";
    }
}
