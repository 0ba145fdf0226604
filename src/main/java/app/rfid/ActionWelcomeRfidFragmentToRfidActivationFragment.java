/*
 * Describes the navigation action R.id.action_welcomeRfidFragment_to_rfidActivationFragment, with
 * an rfidCardUid argument that starts out null. The constructor takes no argument, so the value
 * changes only if code writes to the public arguments map. getArguments, equals, hashCode and
 * toString all read that map.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import java.util.HashMap;

public final class ActionWelcomeRfidFragmentToRfidActivationFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionWelcomeRfidFragmentToRfidActivationFragment() {
        // Putting null makes the key present, so getArguments still writes "rfidCardUid" into the
        // Bundle, with a null value.
        this.arguments.put("rfidCardUid", null);
    }

    public String getRfidCardUid() {
        return (String) this.arguments.get("rfidCardUid");
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("rfidCardUid")) {
            __result.putString("rfidCardUid", (String) this.arguments.get("rfidCardUid"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_welcomeRfidFragment_to_rfidActivationFragment;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionWelcomeRfidFragmentToRfidActivationFragment that = (ActionWelcomeRfidFragmentToRfidActivationFragment) object;
        // Key presence must match before the UIDs are compared; two null UIDs count as equal.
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
        // For the default null UID this gives 31*31 = 961 plus the action id.
        return (31 * (31 + (getRfidCardUid() != null ? getRfidCardUid().hashCode() : 0))) + getActionId();
    }

    public String toString() {
        return "ActionWelcomeRfidFragmentToRfidActivationFragment(actionId=" + getActionId() + "){rfidCardUid=" + getRfidCardUid() + "}";
    }
}
