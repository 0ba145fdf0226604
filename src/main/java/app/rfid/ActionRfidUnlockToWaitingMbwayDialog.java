/*
 * Holds the required title argument for the navigation action
 * R.id.action_rfidUnlock_to_waitingMbwayDialog. The constructor rejects a null title and stores it
 * in the public arguments map. getTitle, getArguments, equals, hashCode and toString all read that
 * map. getArguments puts the title into a Bundle under "title".
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

import java.util.HashMap;
import com.welnevo.xmartplace.R;

public final class ActionRfidUnlockToWaitingMbwayDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionRfidUnlockToWaitingMbwayDialog(String title) {
        // A null title is refused with IllegalArgumentException. A constructed instance therefore
        // holds a non-null "title" entry unless the public map is later changed.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("title")) {
            __result.putString("title", (String) this.arguments.get("title"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_rfidUnlock_to_waitingMbwayDialog;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionRfidUnlockToWaitingMbwayDialog that = (ActionRfidUnlockToWaitingMbwayDialog) object;
        // Key presence is compared first, so two instances differ if only one has a "title" entry.
        // Only then are the titles compared with equals, and two nulls count as equal.
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (getTitle().equals(that.getTitle())) {
                return true;
            }
        } else if (that.getTitle() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The title hash, or 0 when the title is null, is passed along with the constant 31 and
        // the action id to CoordinateFormatter.combineHash.
        return CoordinateFormatter.combineHash(31, getTitle() != null ? getTitle().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "ActionRfidUnlockToWaitingMbwayDialog(actionId=" + getActionId() + "){title=" + getTitle() + "}";
    }
}
