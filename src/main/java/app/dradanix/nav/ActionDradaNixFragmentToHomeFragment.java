/*
 * Navigation directions for the action whose id getActionId returns, carrying one optional
 * boolean, comesFromDeepLink, in a mutable map that getArguments turns into a Bundle for the
 * navigation controller.
 */
package app.dradanix.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;
import java.util.HashMap;

public final class ActionDradaNixFragmentToHomeFragment implements NavDirections {
    /**
     * Starts empty and nothing here puts into it, so callers add comesFromDeepLink directly; the
     * value must be a Boolean, or the casts below throw ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public boolean getComesFromDeepLink() {
        // Falls back to false when the flag was never put, the same as getArguments.
        return this.arguments.containsKey("comesFromDeepLink") && ((Boolean) this.arguments.get("comesFromDeepLink")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionDradaNixFragmentToHomeFragment actionDradaNixFragmentToHomeFragment = (ActionDradaNixFragmentToHomeFragment) obj;
        // Two instances match when both lack the flag or both hold the same value; one holding
        // false and one lacking the key differ, even though both read as false.
        return this.arguments.containsKey("comesFromDeepLink") == actionDradaNixFragmentToHomeFragment.arguments.containsKey("comesFromDeepLink") && getComesFromDeepLink() == actionDradaNixFragmentToHomeFragment.getComesFromDeepLink();
    }

    @Override
    public int getActionId() {
        return R.id.action_dradaNixFragment_to_homeFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("comesFromDeepLink")) {
            bundle.putBoolean("comesFromDeepLink", ((Boolean) this.arguments.get("comesFromDeepLink")).booleanValue());
        } else {
            // The Bundle always carries the key, so the receiving screen reads false when the flag
            // was never set.
            bundle.putBoolean("comesFromDeepLink", false);
        }
        return bundle;
    }

    public int hashCode() {
        // Example: with the flag false this is (0+31)*31 + actionId = 961 + actionId, and 992 +
        // actionId when true.
        return (((getComesFromDeepLink() ? 1 : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionDradaNixFragmentToHomeFragment(actionId=" + getActionId() + "){comesFromDeepLink=" + getComesFromDeepLink() + "}";
    }
}
