/*
 * Navigation action from the RFID active-again screen to a movement-detail screen, carrying a
 * required transactionID string. The constructor rejects null, so a constructed instance holds a
 * non-null value under "transactionID". getArguments copies that value into a Bundle, equals
 * compares it null-safely, and hashCode mixes its hash with the fixed action id.
 */
package app.rfid;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionRfidActiveAgainToDetail implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * Throws IllegalArgumentException on null before anything is stored, so no instance exists
     * without the key set to a non-null value.
     */
    public ActionRfidActiveAgainToDetail(String transactionID) {
        if (transactionID != null) {
            arguments.put("transactionID", transactionID);
            return;
        }
        throw new IllegalArgumentException("Argument \"transactionID\" is marked as non-null but was passed a null value.");
    }

    public final String getTransactionID() {
        return (String) arguments.get("transactionID");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionRfidActiveAgainToDetail.class == obj.getClass()) {
            ActionRfidActiveAgainToDetail actionRfidActiveAgainToDetail = (ActionRfidActiveAgainToDetail) obj;
            if (arguments.containsKey("transactionID") != actionRfidActiveAgainToDetail.arguments.containsKey("transactionID")) {
                return false;
            }
            return getTransactionID() != null ? getTransactionID().equals(actionRfidActiveAgainToDetail.getTransactionID()) : actionRfidActiveAgainToDetail.getTransactionID() == null;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_rfidActiveAgainFragment_to_detalleMovimientoFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        if (hashMap.containsKey("transactionID")) {
            bundle.putString("transactionID", (String) hashMap.get("transactionID"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The transactionID hash, or 0 for null, goes with 31 and the action id into combineHash;
        // equal instances therefore hash alike.
        return checksum.CoordinateFormatter.combineHash(31, (getTransactionID() != null ? getTransactionID().hashCode() : 0), 31, R.id.action_rfidActiveAgainFragment_to_detalleMovimientoFragment);
    }

    @Override
    public final String toString() {
        return "ActionRfidActiveAgainToDetalleMovimiento(actionId=" + R.id.action_rfidActiveAgainFragment_to_detalleMovimientoFragment + "){transactionID=" + getTransactionID() + "}";
    }
}
