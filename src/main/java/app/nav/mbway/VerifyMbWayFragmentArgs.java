/*
 * Typed navigation arguments for the MB WAY verification screen: a transaction id, a notification
 * time and a phone number. fromBundle reads them from a Bundle into a map keyed by argument name,
 * and the getters, equals, hashCode and toString all read back from that map.
 */
package app.nav.mbway;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import util.EventModelFactory;

public final class VerifyMbWayFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    @NonNull
    public static VerifyMbWayFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VerifyMbWayFragmentArgs verifyMbWayFragmentArgs = new VerifyMbWayFragmentArgs();
        // Presence of transactionId is decided by EventModelFactory.hasArgument, while the other
        // two arguments use Bundle.containsKey.
        if (EventModelFactory.hasArgument(bundle, "transactionId", VerifyMbWayFragmentArgs.class)) {
            String string = bundle.getString("transactionId");
            if (string != null) {
                verifyMbWayFragmentArgs.values.put("transactionId", string);
                if (!bundle.containsKey("notificationTime")) {
                    throw new IllegalArgumentException("Required argument \"notificationTime\" is missing and does not have an android:defaultValue");
                } else {
                    // getInt is read only after containsKey confirms the key, so the stored value
                    // is the one passed in rather than getInt's default of 0.
                    verifyMbWayFragmentArgs.values.put("notificationTime", Integer.valueOf(bundle.getInt("notificationTime")));
                    if (!bundle.containsKey("phoneNumber")) {
                        throw new IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue");
                    } else {
                        String string2 = bundle.getString("phoneNumber");
                        if (string2 != null) {
                            verifyMbWayFragmentArgs.values.put("phoneNumber", string2);
                            return verifyMbWayFragmentArgs;
                        } else {
                            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
                        }
                    }
                }
            } else {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Unboxes the stored Integer, so this needs notificationTime in the map, as fromBundle
     * ensures; an empty map makes it throw NullPointerException.
     */
    public final int getNotificationTime() {
        return ((Integer) this.values.get("notificationTime")).intValue();
    }

    public final String getPhoneNumber() {
        return (String) this.values.get("phoneNumber");
    }

    public final String getTransactionId() {
        return (String) this.values.get("transactionId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && VerifyMbWayFragmentArgs.class == obj.getClass()) {
            VerifyMbWayFragmentArgs verifyMbWayFragmentArgs = (VerifyMbWayFragmentArgs) obj;
            // Each argument is compared in turn, first by whether both maps hold its key and then
            // by value, with a null string equal only to null.
            if (this.values.containsKey("transactionId") != verifyMbWayFragmentArgs.values.containsKey("transactionId")) {
                return false;
            }
            if (getTransactionId() != null ? !getTransactionId().equals(verifyMbWayFragmentArgs.getTransactionId()) : verifyMbWayFragmentArgs.getTransactionId() != null) {
                return false;
            }
            if (this.values.containsKey("notificationTime") != verifyMbWayFragmentArgs.values.containsKey("notificationTime")) {
                return false;
            }
            if (getNotificationTime() != verifyMbWayFragmentArgs.getNotificationTime()) {
                return false;
            }
            if (this.values.containsKey("phoneNumber") != verifyMbWayFragmentArgs.values.containsKey("phoneNumber")) {
                return false;
            }
            if (getPhoneNumber() != null ? getPhoneNumber().equals(verifyMbWayFragmentArgs.getPhoneNumber()) : verifyMbWayFragmentArgs.getPhoneNumber() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With transactionId hash 1, notificationTime 30 and phoneNumber hash 2: (1 + 31) * 31 =
        // 992, plus 30 is 1022, times 31 is 31682, plus 2 gives 31684.
        return (((((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + getNotificationTime()) * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Yields VerifyMBWayFragmentArgs{transactionId=<id>, notificationTime=<n>,
        // phoneNumber=<number>}, with each value taken from its getter.
        sb.append("VerifyMBWayFragmentArgs");
        sb.append("{");
        sb.append("transactionId");
        sb.append("=");
        sb.append(getTransactionId());
        sb.append(", ");
        sb.append("notificationTime");
        sb.append("=");
        sb.append(getNotificationTime());
        sb.append(", ");
        sb.append("phoneNumber");
        sb.append("=");
        sb.append(getPhoneNumber());
        sb.append("}");
        return sb.toString();
    }
}
