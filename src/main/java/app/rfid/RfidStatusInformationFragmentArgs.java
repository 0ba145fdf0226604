/*
 * Typed reader for the RFID status-information screen's two required string arguments,
 * transactionId and chargeOperatorId, taken from a navigation Bundle. fromBundle validates both
 * before returning, so an instance it builds holds two non-null values. equals, hashCode and
 * toString then read them back in the same order.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class RfidStatusInformationFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static RfidStatusInformationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RfidStatusInformationFragmentArgs rfidStatusInformationFragmentArgs = new RfidStatusInformationFragmentArgs();
        // Validation runs transactionId first, then chargeOperatorId, so a bundle lacking both
        // reports transactionId.
        Class cls = RfidStatusInformationFragmentArgs.class;
        // transactionId presence goes through util.EventModelFactory.hasArgument while
        // chargeOperatorId uses bundle.containsKey; both then reject a present key whose value is
        // null.
        if (!util.EventModelFactory.hasArgument(bundle, "transactionId", cls)) {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        } else if (bundle.getString("transactionId") != null) {
            rfidStatusInformationFragmentArgs.arguments.put("transactionId", bundle.getString("transactionId"));
            if (bundle.containsKey("chargeOperatorId")) {
                String string = bundle.getString("chargeOperatorId");
                if (string != null) {
                    rfidStatusInformationFragmentArgs.arguments.put("chargeOperatorId", string);
                    return rfidStatusInformationFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"chargeOperatorId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"chargeOperatorId\" is missing and does not have an android:defaultValue");
        } else {
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }
    }

    public final String getChargeOperatorId() {
        return (String) arguments.get("chargeOperatorId");
    }

    public final String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && RfidStatusInformationFragmentArgs.class == obj.getClass()) {
            RfidStatusInformationFragmentArgs rfidStatusInformationFragmentArgs = (RfidStatusInformationFragmentArgs) obj;
            HashMap hashMap = arguments;
            boolean containsKey = hashMap.containsKey("transactionId");
            HashMap hashMap2 = rfidStatusInformationFragmentArgs.arguments;
            if (containsKey != hashMap2.containsKey("transactionId")) {
                return false;
            }
            // Each key is compared by presence and then by null-safe equality, transactionId
            // before chargeOperatorId.
            if (getTransactionId() != null ? !getTransactionId().equals(rfidStatusInformationFragmentArgs.getTransactionId()) : rfidStatusInformationFragmentArgs.getTransactionId() != null) {
                return false;
            }
            if (hashMap.containsKey("chargeOperatorId") != hashMap2.containsKey("chargeOperatorId")) {
                return false;
            }
            return getChargeOperatorId() != null ? getChargeOperatorId().equals(rfidStatusInformationFragmentArgs.getChargeOperatorId()) : rfidStatusInformationFragmentArgs.getChargeOperatorId() == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31 plus the transactionId hash, times 31, plus the chargeOperatorId hash, with 0 for
        // null. Example: "a" and "b" give (97 + 31) × 31 + 98 = 4066.
        return (((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31) + (getChargeOperatorId() != null ? getChargeOperatorId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RfidStatusInformationFragmentArgs{transactionId=" + getTransactionId() + ", chargeOperatorId=" + getChargeOperatorId() + "}";
    }
}
