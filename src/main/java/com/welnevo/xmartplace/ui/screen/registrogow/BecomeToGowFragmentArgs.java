/*
 * Rebuilds two flags and an OpenSource value from a Bundle, under the same three keys that the
 * invite-friend action's getArguments writes. fromBundle stores a value for every key, defaulting
 * the flags to false and openSource to OPENED_FROM_HOME. It rejects a key that is present but
 * null. The getters, equals, hashCode and toString read the resulting map.
 */
package com.welnevo.xmartplace.ui.screen.registrogow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment.OpenSource;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class BecomeToGowFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static BecomeToGowFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BecomeToGowFragmentArgs __result = new BecomeToGowFragmentArgs();
        // Only this flag's presence test goes through EventModelFactory.hasArgument; the next flag
        // uses Bundle.containsKey directly.
        if (!EventModelFactory.hasArgument(bundle, "comesFromEnterCode", BecomeToGowFragmentArgs.class)) {
            __result.arguments.put("comesFromEnterCode", false);
        } else {
            __result.arguments.put("comesFromEnterCode", bundle.getBoolean("comesFromEnterCode"));
        }
        if (!bundle.containsKey("comesFromInviteFriends")) {
            __result.arguments.put("comesFromInviteFriends", false);
        } else {
            __result.arguments.put("comesFromInviteFriends", bundle.getBoolean("comesFromInviteFriends"));
        }
        if (!bundle.containsKey("openSource")) {
            // A missing openSource falls back to OPENED_FROM_HOME, the same default the
            // invite-friend action writes.
            __result.arguments.put("openSource", OpenSource.OPENED_FROM_HOME);
        } else if (Parcelable.class.isAssignableFrom(OpenSource.class) || Serializable.class.isAssignableFrom(OpenSource.class)) {
            // Bundle.get returns the stored object, and a value of another type makes this cast
            // throw ClassCastException.
            OpenSource openSource = (OpenSource) bundle.get("openSource");
            // A key that is present with a null value is rejected, not replaced by the default. As
            // a result, getOpenSource never returns null for a result of fromBundle.
            if (openSource == null) {
                throw new IllegalArgumentException("Argument \"openSource\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("openSource", openSource);
        } else {
            throw new UnsupportedOperationException(OpenSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return __result;
    }

    public final boolean getComesFromEnterCode() {
        // Unboxes directly. This works for fromBundle results, which hold both flags, but throws
        // NullPointerException on a map without the key.
        return (boolean) arguments.get("comesFromEnterCode");
    }

    public final boolean getComesFromInviteFriends() {
        return (boolean) arguments.get("comesFromInviteFriends");
    }

    @NonNull
    public final OpenSource getOpenSource() {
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
        BecomeToGowFragmentArgs that = (BecomeToGowFragmentArgs) object;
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
        // For fromBundle results both sides are non-null, so Enum.equals decides, and Enum.equals
        // is identity for enum constants.
        if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With both flags false the steps give 31 and 961, then 29791 plus the constant's
        // hashCode. Enum hash codes are identity-based, so the result can differ between runs.
        result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BecomeToGowFragmentArgs{"
                + "comesFromEnterCode=" + getComesFromEnterCode()
                + ", comesFromInviteFriends=" + getComesFromInviteFriends()
                + ", openSource=" + getOpenSource()
                + "}";
    }
}
