/*
 * Carries a card UID for the navigation action R.id.action_rfidBlocked_to_rfidUnlock. The
 * constructor stores the UID in the public arguments map. getRfidCardUid reads it back, and
 * getArguments copies it into a Bundle under "rfidCardUid". equals, hashCode and toString are
 * derived from that map entry and the action id.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import java.util.HashMap;

public final class ActionRfidBlockedToRfidUnlock implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null UID is stored as is, so the key is present even when its value is null.
     */
    public ActionRfidBlockedToRfidUnlock(String rfidCardUid) {
        this.arguments.put("rfidCardUid", rfidCardUid);
    }

    @NonNull
    public String getRfidCardUid() {
        return (String) this.arguments.get("rfidCardUid");
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        // The key is copied only when present in the map; a stored null is written to the Bundle
        // as a null string under the key.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("rfidCardUid")) {
            __result.putString("rfidCardUid", (String) this.arguments.get("rfidCardUid"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_rfidBlocked_to_rfidUnlock;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionRfidBlockedToRfidUnlock that = (ActionRfidBlockedToRfidUnlock) object;
        if (this.arguments.containsKey("rfidCardUid") != that.arguments.containsKey("rfidCardUid")) {
            return false;
        }
        if (getRfidCardUid() != null) {
            if (getRfidCardUid().equals(that.getRfidCardUid())) {
                return true;
            }
        } else if (that.getRfidCardUid() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With a null UID this is 31*31 = 961 plus the action id.
        return (31 * (31 + (getRfidCardUid() != null ? getRfidCardUid().hashCode() : 0))) + getActionId();
    }

    public String toString() {
        return "ActionRfidBlockedToRfidUnlock(actionId=" + getActionId() + "){rfidCardUid=" + getRfidCardUid() + "}";
    }
}
