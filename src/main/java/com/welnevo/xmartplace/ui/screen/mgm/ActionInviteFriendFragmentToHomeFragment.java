/*
 * Describes a navigation action with one boolean flag. The flag is set through a chaining setter,
 * and getArguments writes it into the Bundle, using false as the default. The getter, equals,
 * hashCode and toString all read the map that the setter writes.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionInviteFriendFragmentToHomeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("comesFromDeepLink")) {
            boolean comesFromDeepLink = (boolean) arguments.get("comesFromDeepLink");
            __result.putBoolean("comesFromDeepLink", comesFromDeepLink);
        } else {
            // Without a setter call the bundle still carries the key, set to false.
            __result.putBoolean("comesFromDeepLink", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_inviteFriendFragment_to_homeFragment;
    }

    @SuppressWarnings("unchecked")
    public final ActionInviteFriendFragmentToHomeFragment setComesFromDeepLink(boolean comesFromDeepLink) {
        // Autoboxes the value into the map and returns this, so the call can be chained on the
        // newly created action before navigating.
        arguments.put("comesFromDeepLink", comesFromDeepLink);
        return this;
    }

    @SuppressWarnings("unchecked")
    public final boolean getComesFromDeepLink() {
        // An absent key reads as false, the same value getArguments writes by default.
        return Boolean.TRUE.equals(arguments.get("comesFromDeepLink"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionInviteFriendFragmentToHomeFragment that = (ActionInviteFriendFragmentToHomeFragment) object;
        // An instance never given the flag and one set to false are unequal here, though their
        // getters and hash codes match.
        if (arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
            return false;
        }
        if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With the flag false the value is 961 before the id is added (31 times 31). With the flag
        // true it is 992 (32 times 31).
        result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionInviteFriendFragmentToHomeFragment(actionId=" + getActionId() + "){"
                + "comesFromDeepLink=" + getComesFromDeepLink()
                + "}";
    }
}
