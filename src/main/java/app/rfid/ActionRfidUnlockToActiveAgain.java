/*
 * Navigation action from the RFID unlock screen to the active-again screen, carrying one
 * transactionId string that may be null. The constructor always stores the key, getArguments
 * copies it into a Bundle, and equals, hashCode and toString read it back through
 * getTransactionId.
 */
package app.rfid;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionRfidUnlockToActiveAgain implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public ActionRfidUnlockToActiveAgain(String transactionId) {
        // No null check here, unlike ActionRfidActiveAgainToDetail; a null id is stored and later
        // written to the Bundle as null.
        arguments.put("transactionId", transactionId);
    }

    public final String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @Override
    public final boolean equals(Object obj) {
        // Single-exit form of the same three cases the other actions use: same reference is true,
        // same class needs matching key presence and value, anything else is false.
        boolean z;
        if (this == obj) {
            z = true;
        } else if (obj != null && ActionRfidUnlockToActiveAgain.class == obj.getClass()) {
            ActionRfidUnlockToActiveAgain actionRfidUnlockToActiveAgain = (ActionRfidUnlockToActiveAgain) obj;
            if (arguments.containsKey("transactionId") != actionRfidUnlockToActiveAgain.arguments.containsKey("transactionId")) {
                z = false;
            } else {
                z = getTransactionId() != null ? getTransactionId().equals(actionRfidUnlockToActiveAgain.getTransactionId()) : actionRfidUnlockToActiveAgain.getTransactionId() == null;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int getActionId() {
        return R.id.action_rfidUnlockFragment_to_rfidActiveAgainFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        if (hashMap.containsKey("transactionId")) {
            bundle.putString("transactionId", (String) hashMap.get("transactionId"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The transactionId hash, or 0 when null, is combined with 31 and the action id by
        // combineHash, so equal instances hash alike.
        return checksum.CoordinateFormatter.combineHash(31, (getTransactionId() != null ? getTransactionId().hashCode() : 0), 31, R.id.action_rfidUnlockFragment_to_rfidActiveAgainFragment);
    }

    @Override
    public final String toString() {
        return "ActionRfidUnlockToRfidActiveAgain(actionId=" + R.id.action_rfidUnlockFragment_to_rfidActiveAgainFragment + "){transactionId=" + getTransactionId() + "}";
    }
}
