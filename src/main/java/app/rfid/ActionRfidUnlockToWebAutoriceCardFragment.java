/*
 * Builds the arguments for the navigation action
 * R.id.action_rfidUnlock_to_webAutoriceCardFragment. These are a url given to the constructor and
 * an optional isBase64 flag read from the public arguments map. getIsBase64 and getArguments both
 * fall back to false when the flag's key is absent. As a result the Bundle always carries
 * isBase64, while url is copied only if its key exists.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import checksum.CoordinateFormatter;
import androidx.navigation.NavDirections;

import java.util.HashMap;
import com.welnevo.xmartplace.R;

public final class ActionRfidUnlockToWebAutoriceCardFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionRfidUnlockToWebAutoriceCardFragment(String url) {
        this.arguments.put("url", url);
    }

    @NonNull
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @NonNull
    public boolean getIsBase64() {
        // Without an "isBase64" entry the result is false; with one, the stored Boolean is unboxed
        // and returned.
        return this.arguments.containsKey("isBase64") && (boolean) this.arguments.get("isBase64");
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("url")) {
            __result.putString("url", (String) this.arguments.get("url"));
        }
        // The flag is always written, so a receiver reading "isBase64" finds false rather than a
        // missing key.
        if (this.arguments.containsKey("isBase64")) {
            __result.putBoolean("isBase64", ((Boolean) this.arguments.get("isBase64")).booleanValue());
        } else {
            __result.putBoolean("isBase64", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_rfidUnlock_to_webAutoriceCardFragment;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionRfidUnlockToWebAutoriceCardFragment that = (ActionRfidUnlockToWebAutoriceCardFragment) object;
        // The flag's key presence, the flag's value and the url's key presence must all match
        // before the urls are compared. Two null urls count as equal.
        if (this.arguments.containsKey("isBase64") != that.arguments.containsKey("isBase64") || getIsBase64() != that.getIsBase64() || this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (getUrl().equals(that.getUrl())) {
                return true;
            }
        } else if (that.getUrl() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For isBase64 false the first operand is 31*31 = 961, and for true it is 32*31 = 992. It
        // is passed with the url hash (0 for null), 31 and the action id to
        // CoordinateFormatter.combineHash.
        return CoordinateFormatter.combineHash(((getIsBase64() ? 1 : 0) + 31) * 31, getUrl() != null ? getUrl().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "ActionRfidUnlockToWebAutoriceCardFragment(actionId=" + getActionId() + "){isBase64=" + getIsBase64() + ", url=" + getUrl() + "}";
    }
}
