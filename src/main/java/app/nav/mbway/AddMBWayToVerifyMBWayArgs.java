/*
 * Builds the navigation action from the add-MB WAY method screen to the verify screen, carrying a
 * transaction id, a notification time and a phone number. The constructor rejects null strings and
 * stores all three values in one map, and every other method reads that map. getArguments turns
 * the map into the Bundle handed to the destination, under the same keys. hashCode and toString
 * also include the fixed action id, while equals compares only the arguments.
 */
package app.nav.mbway;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

public final class AddMBWayToVerifyMBWayArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Each string is checked just before it is stored, so a null phoneNumber throws after
     * transactionId and notificationTime are already in the map; that partly filled object is
     * never returned to the caller.
     */
    public AddMBWayToVerifyMBWayArgs(String str, int i, String str2) {
        if (str == null) {
            throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("transactionId", str);
        this.arguments.put("notificationTime", Integer.valueOf(i));
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("phoneNumber", str2);
    }

    public int getNotificationTime() {
        return ((Integer) this.arguments.get("notificationTime")).intValue();
    }

    public String getPhoneNumber() {
        return (String) this.arguments.get("phoneNumber");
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
        AddMBWayToVerifyMBWayArgs addMBWayToVerifyMBWayArgs = (AddMBWayToVerifyMBWayArgs) obj;
        if (this.arguments.containsKey("transactionId") != addMBWayToVerifyMBWayArgs.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? addMBWayToVerifyMBWayArgs.getTransactionId() != null : !getTransactionId().equals(addMBWayToVerifyMBWayArgs.getTransactionId())) {
            return false;
        }
        // The int field is compared by key presence and value only; it needs no null branch
        // because the constructor always stores it.
        if (this.arguments.containsKey("notificationTime") != addMBWayToVerifyMBWayArgs.arguments.containsKey("notificationTime") || getNotificationTime() != addMBWayToVerifyMBWayArgs.getNotificationTime()) {
            return false;
        }
        if (this.arguments.containsKey("phoneNumber") != addMBWayToVerifyMBWayArgs.arguments.containsKey("phoneNumber")) {
            return false;
        }
        if (getPhoneNumber() == null ? addMBWayToVerifyMBWayArgs.getPhoneNumber() != null : !getPhoneNumber().equals(addMBWayToVerifyMBWayArgs.getPhoneNumber())) {
            return false;
        }
        return true;
    }

    public int getActionId() {
        return R.id.action_addMBWayMethodFragment_to_verifyMBWayFragment;
    }

    /**
     * Every key is guarded by containsKey, but the constructor fills all three, so the Bundle
     * always holds transactionId, notificationTime and phoneNumber.
     */
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) this.arguments.get("transactionId"));
        }
        if (this.arguments.containsKey("notificationTime")) {
            bundle.putInt("notificationTime", ((Integer) this.arguments.get("notificationTime")).intValue());
        }
        if (this.arguments.containsKey("phoneNumber")) {
            bundle.putString("phoneNumber", (String) this.arguments.get("phoneNumber"));
        }
        return bundle;
    }

    public int hashCode() {
        // The hash is built with multiplier 31: transactionId's hash (0 if null) plus 31, times
        // 31, then notificationTime is added and that sum times 31 goes to
        // CoordinateFormatter.combine with the phone hash, 31 and the action id. For a
        // transactionId hash of 2 and a time of 60, the first value passed is ((2 + 31) * 31 + 60)
        // * 31 = 33573.
        int hashCode = ((getTransactionId() != null ? getTransactionId().hashCode() : 0) + 31) * 31;
        return CoordinateFormatter.combine((getNotificationTime() + hashCode) * 31, getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0, 31, R.id.action_addMBWayMethodFragment_to_verifyMBWayFragment);
    }

    public String toString() {
        return "ActionAddMBWayMethodFragmentToVerifyMBWayFragment(actionId=" + R.id.action_addMBWayMethodFragment_to_verifyMBWayFragment + "){transactionId=" + getTransactionId() + ", notificationTime=" + getNotificationTime() + ", phoneNumber=" + getPhoneNumber() + "}";
    }
}
