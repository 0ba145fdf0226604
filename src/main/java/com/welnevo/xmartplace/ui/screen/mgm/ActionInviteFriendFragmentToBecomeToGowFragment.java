/*
 * Bundles the arguments for one navigation action, named by a fixed resource id, from a public
 * key/value map. getArguments copies the map into a Bundle and writes a default for any key the
 * map lacks: false for the two flags and OpenSource.OPENED_FROM_HOME for openSource. The getters,
 * equals, hashCode and toString read the same map. The flag getters follow getArguments' defaults,
 * but getOpenSource returns whatever the map holds.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment.OpenSource;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionInviteFriendFragmentToBecomeToGowFragment implements NavDirections {
    /**
     * This map starts empty and no setter is shown. getArguments then writes the defaults, and
     * the flag getters read an absent key as false.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        // Every returned bundle carries all three keys whether or not the map has them. With an
        // empty map it holds false, false and OPENED_FROM_HOME.
        Bundle __result = new Bundle();
        if (arguments.containsKey("comesFromEnterCode")) {
            // The cast unboxes the stored value, so a null stored under this key would throw
            // NullPointerException.
            boolean comesFromEnterCode = (boolean) arguments.get("comesFromEnterCode");
            __result.putBoolean("comesFromEnterCode", comesFromEnterCode);
        } else {
            __result.putBoolean("comesFromEnterCode", false);
        }
        if (arguments.containsKey("comesFromInviteFriends")) {
            boolean comesFromInviteFriends = (boolean) arguments.get("comesFromInviteFriends");
            __result.putBoolean("comesFromInviteFriends", comesFromInviteFriends);
        } else {
            __result.putBoolean("comesFromInviteFriends", false);
        }
        if (arguments.containsKey("openSource")) {
            OpenSource openSource = (OpenSource) arguments.get("openSource");
            // OpenSource is an enum, and every enum is Serializable, so the Serializable branch is
            // taken unless OpenSource also implements Parcelable. A null value goes to
            // putParcelable through the second clause of this test.
            if (Parcelable.class.isAssignableFrom(OpenSource.class) || openSource == null) {
                __result.putParcelable("openSource", Parcelable.class.cast(openSource));
            } else if (Serializable.class.isAssignableFrom(OpenSource.class)) {
                __result.putSerializable("openSource", Serializable.class.cast(openSource));
            } else {
                throw new UnsupportedOperationException(OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // This default exists only in the bundle; the map itself is left unchanged.
            __result.putSerializable("openSource", OpenSource.OPENED_FROM_HOME);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // The id is the same for every instance, so instances differ only in their arguments.
        return R.id.action_inviteFriendFragment_to_becomeToGowFragment;
    }

    @SuppressWarnings("unchecked")
    public final boolean getComesFromEnterCode() {
        // Boolean.TRUE.equals reads an absent key, a null or a false value as false, matching the
        // default that getArguments writes.
        return Boolean.TRUE.equals(arguments.get("comesFromEnterCode"));
    }

    @SuppressWarnings("unchecked")
    public final boolean getComesFromInviteFriends() {
        return Boolean.TRUE.equals(arguments.get("comesFromInviteFriends"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final OpenSource getOpenSource() {
        // No default applies here: with no openSource key this returns null, while getArguments
        // writes OPENED_FROM_HOME for the same map.
        return (OpenSource) arguments.get("openSource");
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
        ActionInviteFriendFragmentToBecomeToGowFragment that = (ActionInviteFriendFragmentToBecomeToGowFragment) object;
        // Key presence is compared before the value. A map that stored false and a map that lacks
        // the key are unequal, even though both getters return false.
        if (arguments.containsKey("comesFromEnterCode") != that.arguments.containsKey("comesFromEnterCode")) {
            return false;
        }
        if (getComesFromEnterCode() != that.getComesFromEnterCode()) {
            return false;
        }
        if (arguments.containsKey("comesFromInviteFriends") != that.arguments.containsKey("comesFromInviteFriends")) {
            return false;
        }
        if (getComesFromInviteFriends() != that.getComesFromInviteFriends()) {
            return false;
        }
        if (arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) {
            return false;
        }
        // This comparison handles null: two null values are equal, and otherwise OpenSource.equals
        // decides.
        if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the values with multiplier 31, and int overflow wraps. For an empty map the steps
        // give 31, 961 and 29791, then 923521 plus the action id. Key presence is not hashed, so
        // the absent-versus-false pair that equals rejects still shares a hash.
        result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Prints getter values, so an absent flag shows as false and an absent openSource as null.
        return "ActionInviteFriendFragmentToBecomeToGowFragment(actionId=" + getActionId() + "){"
                + "comesFromEnterCode=" + getComesFromEnterCode()
                + ", comesFromInviteFriends=" + getComesFromInviteFriends()
                + ", openSource=" + getOpenSource()
                + "}";
    }
}
