/*
 * Describes the navigation step from the consent screen to home, carrying one optional boolean,
 * comesFromDeepLink, in a map. Absent and false read the same through the getter and the Bundle,
 * but equals still tells them apart.
 */
package app.navigation;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ConsentToHomeAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public final void setComesFromDeepLink(boolean comesFromDeepLink) {
        this.arguments.put("comesFromDeepLink", comesFromDeepLink);
    }

    public final boolean getComesFromDeepLink() {
        // Returns false when the key was never set, since Boolean.TRUE.equals(null) is false.
        return Boolean.TRUE.equals(this.arguments.get("comesFromDeepLink"));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ConsentToHomeAction.class == obj.getClass()) {
            ConsentToHomeAction actionConsentNewFragmentToHomeFragment = (ConsentToHomeAction) obj;
            // The containsKey comparison makes an unset action unequal to one explicitly set to
            // false.
            if (this.arguments.containsKey("comesFromDeepLink") != actionConsentNewFragmentToHomeFragment.arguments.containsKey("comesFromDeepLink") || getComesFromDeepLink() != actionConsentNewFragmentToHomeFragment.getComesFromDeepLink()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_consentNewFragment_to_homeFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("comesFromDeepLink")) {
            bundle.putBoolean("comesFromDeepLink", ((Boolean) this.arguments.get("comesFromDeepLink")).booleanValue());
        } else {
            // The Bundle always carries the key, defaulting to false.
            bundle.putBoolean("comesFromDeepLink", false);
        }
        return bundle;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: true gives (1 + 31) * 31 = 992 plus the action id; false or unset gives 961
        // plus the id.
        return ((getComesFromDeepLink() ? 1 : 0) + 31) * 31 + getActionId();
    }

    public final String toString() {
        return "ActionConsentNewFragmentToHomeFragment(actionId=" + getActionId() + "){comesFromDeepLink=" + getComesFromDeepLink() + "}";
    }
}
