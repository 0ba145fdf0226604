/*
 * Navigation action from the RFID status-information screen to the disable-card screen with an
 * optional rfidCardUid string. No constructor sets the argument, so the map starts empty,
 * getRfidCardUid returns null, and getArguments still writes the key with a null value. equals
 * treats an instance holding the key with a null value as different from one without the key.
 */
package app.rfid;

import android.os.Bundle;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionRfidStatusInformationToDisableCard implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public final String getRfidCardUid() {
        return (String) arguments.get("rfidCardUid");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionRfidStatusInformationToDisableCard.class == obj.getClass()) {
            ActionRfidStatusInformationToDisableCard actionRfidStatusInformationToDisableCard = (ActionRfidStatusInformationToDisableCard) obj;
            if (arguments.containsKey("rfidCardUid") != actionRfidStatusInformationToDisableCard.arguments.containsKey("rfidCardUid")) {
                return false;
            }
            return getRfidCardUid() != null ? getRfidCardUid().equals(actionRfidStatusInformationToDisableCard.getRfidCardUid()) : actionRfidStatusInformationToDisableCard.getRfidCardUid() == null;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_rfidStatusInformationFragment_to_rfidDisableCardFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = arguments;
        // Unlike the required arguments of the other actions, an absent key is written explicitly
        // as null, so the receiving screen always finds "rfidCardUid" in the Bundle.
        if (hashMap.containsKey("rfidCardUid")) {
            bundle.putString("rfidCardUid", (String) hashMap.get("rfidCardUid"));
        } else {
            bundle.putString("rfidCardUid", null);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Absent and null both hash as 0, so such instances share a hash while equals tells them
        // apart, which the equals and hashCode contract allows.
        return checksum.CoordinateFormatter.combineHash(31, (getRfidCardUid() != null ? getRfidCardUid().hashCode() : 0), 31, R.id.action_rfidStatusInformationFragment_to_rfidDisableCardFragment);
    }

    @Override
    public final String toString() {
        return "ActionRfidStatusInformationFragmentToRfidDisableCardFragment(actionId=" + R.id.action_rfidStatusInformationFragment_to_rfidDisableCardFragment + "){rfidCardUid=" + getRfidCardUid() + "}";
    }
}
