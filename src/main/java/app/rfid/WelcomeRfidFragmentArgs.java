/*
 * Reads an optional toastMessage from a navigation Bundle. fromBundle always stores a
 * "toastMessage" entry. It holds the bundle's string when EventModelFactory.hasArgument reports
 * the key, and null otherwise. getToastMessage, equals, hashCode and toString read that entry.
 */
package app.rfid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;
import util.EventModelFactory;

import java.util.HashMap;

public final class WelcomeRfidFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public WelcomeRfidFragmentArgs() {
    }

    @NonNull
    public static WelcomeRfidFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WelcomeRfidFragmentArgs __result = new WelcomeRfidFragmentArgs();
        if (EventModelFactory.hasArgument(bundle, "toastMessage", WelcomeRfidFragmentArgs.class)) {
            String toastMessage = bundle.getString("toastMessage");
            __result.arguments.put("toastMessage", toastMessage);
        } else {
            // Storing null keeps the key present, which matters to equals. An instance built by
            // the no-argument constructor has no key, so it is unequal to one from fromBundle even
            // though both return a null message.
            __result.arguments.put("toastMessage", null);
        }
        return __result;
    }

    public String getToastMessage() {
        return (String) this.arguments.get("toastMessage");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WelcomeRfidFragmentArgs that = (WelcomeRfidFragmentArgs) object;
        if (this.arguments.containsKey("toastMessage") != that.arguments.containsKey("toastMessage")) {
            return false;
        }
        if (getToastMessage() != null) {
            if (getToastMessage().equals(that.getToastMessage())) {
                return true;
            }
        } else if (that.getToastMessage() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null message hashes to 31.
        return 31 + (getToastMessage() != null ? getToastMessage().hashCode() : 0);
    }

    public String toString() {
        return "WelcomeRfidFragmentArgs{toastMessage=" + getToastMessage() + "}";
    }
}
