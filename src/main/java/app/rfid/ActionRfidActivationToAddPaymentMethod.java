/*
 * Navigation action from the RFID activation screen to the add-payment-method screen, carrying one
 * string argument, rfidUid. The constructor stores it in the arguments map, and getArguments
 * copies it into a Bundle under the same key. equals, hashCode and toString all read it back
 * through getRfidUid, so two instances with equal rfidUid values, both null included, compare
 * equal and hash alike.
 */
package app.rfid;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionRfidActivationToAddPaymentMethod implements NavDirections {

    /**
     * Keyed by argument name; the constructor always adds "rfidUid", even when the value passed is
     * null.
     */
    public final HashMap arguments = new HashMap<>();

    public ActionRfidActivationToAddPaymentMethod(String rfidUid) {
        arguments.put("rfidUid", rfidUid);
    }

    public final String getRfidUid() {
        return (String) arguments.get("rfidUid");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match rather than instanceof; the action id is fixed per class, so only the
        // argument needs comparing.
        if (obj != null && ActionRfidActivationToAddPaymentMethod.class == obj.getClass()) {
            ActionRfidActivationToAddPaymentMethod actionRfidActivationToAddPaymentMethod = (ActionRfidActivationToAddPaymentMethod) obj;
            if (arguments.containsKey("rfidUid") != actionRfidActivationToAddPaymentMethod.arguments.containsKey("rfidUid")) {
                return false;
            }
            return getRfidUid() != null ? getRfidUid().equals(actionRfidActivationToAddPaymentMethod.getRfidUid()) : actionRfidActivationToAddPaymentMethod.getRfidUid() == null;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_rfidActivationFragment_to_rfidAddPaymentMethodFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        // The key is present after construction, so a null rfidUid is still written as a null
        // string under it.
        if (hashMap.containsKey("rfidUid")) {
            bundle.putString("rfidUid", (String) hashMap.get("rfidUid"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The rfidUid hash, or 0 when null, is passed with 31 and the action id into combineHash.
        return checksum.CoordinateFormatter.combineHash(31, (getRfidUid() != null ? getRfidUid().hashCode() : 0), 31, R.id.action_rfidActivationFragment_to_rfidAddPaymentMethodFragment);
    }

    @Override
    public final String toString() {
        return "ActionRfidActivationFragmentToRfidAddPaymentMethodFragment(actionId=" + R.id.action_rfidActivationFragment_to_rfidAddPaymentMethodFragment + "){rfidUid=" + getRfidUid() + "}";
    }
}
