/*
 * Reads four boolean flags out of an incoming Bundle into a map. fromBundle puts every key into
 * the map, using false for any flag the bundle lacks. The getters, equals, hashCode and toString
 * then read that map. The first flag's presence test goes through EventModelFactory.hasArgument;
 * the other three use Bundle.containsKey.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class InviteFriendFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static InviteFriendFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Every branch below writes its key, so a map returned from here holds all four Booleans
        // and the getters never unbox a null.
        InviteFriendFragmentArgs __result = new InviteFriendFragmentArgs();
        // When hasArgument reports the key absent, the flag defaults to false. Otherwise the
        // bundle's boolean is taken as it is.
        if (!EventModelFactory.hasArgument(bundle, "comesFromDeepLink", InviteFriendFragmentArgs.class)) {
            __result.arguments.put("comesFromDeepLink", false);
        } else {
            // Bundle.getBoolean returns false when the key holds a non-boolean value, so a
            // mistyped entry reads the same as false.
            __result.arguments.put("comesFromDeepLink", bundle.getBoolean("comesFromDeepLink"));
        }
        if (!bundle.containsKey("comesFromEnterCode")) {
            __result.arguments.put("comesFromEnterCode", false);
        } else {
            __result.arguments.put("comesFromEnterCode", bundle.getBoolean("comesFromEnterCode"));
        }
        if (!bundle.containsKey("comesFromInviteFriends")) {
            __result.arguments.put("comesFromInviteFriends", false);
        } else {
            __result.arguments.put("comesFromInviteFriends", bundle.getBoolean("comesFromInviteFriends"));
        }
        if (!bundle.containsKey("registerLoyalty")) {
            __result.arguments.put("registerLoyalty", false);
        } else {
            __result.arguments.put("registerLoyalty", bundle.getBoolean("registerLoyalty"));
        }
        return __result;
    }

    public final boolean getComesFromDeepLink() {
        // The cast unboxes directly, so the key must be present. fromBundle ensures this, but on
        // an instance built with the default constructor the cast throws NullPointerException.
        return (boolean) arguments.get("comesFromDeepLink");
    }

    public final boolean getComesFromEnterCode() {
        return (boolean) arguments.get("comesFromEnterCode");
    }

    public final boolean getComesFromInviteFriends() {
        return (boolean) arguments.get("comesFromInviteFriends");
    }

    public final boolean getRegisterLoyalty() {
        return (boolean) arguments.get("registerLoyalty");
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
        InviteFriendFragmentArgs that = (InviteFriendFragmentArgs) object;
        // Presence is compared before the value. For two results of fromBundle every key is
        // present on both sides, so only the values decide.
        if (arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
            return false;
        }
        if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
            return false;
        }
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
        if (arguments.containsKey("registerLoyalty") != that.arguments.containsKey("registerLoyalty")) {
            return false;
        }
        if (getRegisterLoyalty() != that.getRegisterLoyalty()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // No action id is folded in here. With all four flags false the steps give 31, 961, 29791
        // and 923521. Setting only registerLoyalty makes the result 923522.
        result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (getRegisterLoyalty() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InviteFriendFragmentArgs{"
                + "comesFromDeepLink=" + getComesFromDeepLink()
                + ", comesFromEnterCode=" + getComesFromEnterCode()
                + ", comesFromInviteFriends=" + getComesFromInviteFriends()
                + ", registerLoyalty=" + getRegisterLoyalty()
                + "}";
    }
}
