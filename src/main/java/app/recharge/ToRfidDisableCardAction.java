/*
 * Navigation direction for action_stoppedRechargeFragment_to_rfidDisableCardFragment that carries
 * one optional rfidCardUid string. No constructor sets it, so callers fill the public values map;
 * getArguments, equals, hashCode and toString all read from that map.
 */
package app.recharge;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import checksum.CoordinateFormatter;

public final class ToRfidDisableCardAction implements NavDirections {
    public final HashMap values = new HashMap();

    public final String getRfidCardUid() {
        return (String) this.values.get("rfidCardUid");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ToRfidDisableCardAction.class == obj.getClass()) {
            ToRfidDisableCardAction toRfidDisableCardAction = (ToRfidDisableCardAction) obj;
            // Key presence is compared before the value, so a stored null differs from a missing
            // key even though getRfidCardUid returns null for both.
            if (this.values.containsKey("rfidCardUid") != toRfidDisableCardAction.values.containsKey("rfidCardUid")) {
                return false;
            }
            if (getRfidCardUid() != null ? !getRfidCardUid().equals(toRfidDisableCardAction.getRfidCardUid()) : toRfidDisableCardAction.getRfidCardUid() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_stoppedRechargeFragment_to_rfidDisableCardFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is always written; a stored null and a missing key produce the same Bundle, with
        // rfidCardUid set to null.
        if (this.values.containsKey("rfidCardUid")) {
            bundle.putString("rfidCardUid", (String) this.values.get("rfidCardUid"));
        } else {
            bundle.putString("rfidCardUid", null);
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes the uid hash, or 0 when the uid is null, and the action id to
        // CoordinateFormatter.combine; key presence is not hashed, so equal objects still hash
        // alike.
        return CoordinateFormatter.combine(31, getRfidCardUid() != null ? getRfidCardUid().hashCode() : 0, 31, R.id.action_stoppedRechargeFragment_to_rfidDisableCardFragment);
    }

    @Override
    public final String toString() {
        return "ActionStoppedRechargeFragmentToRfidDisableCardFragment(actionId=" + R.id.action_stoppedRechargeFragment_to_rfidDisableCardFragment + "){rfidCardUid=" + getRfidCardUid() + "}";
    }
}
