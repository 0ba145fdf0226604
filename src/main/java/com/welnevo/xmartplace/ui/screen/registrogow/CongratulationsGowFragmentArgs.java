/*
 * Rebuilds three flags and a required OpenSource value from a Bundle. fromBundle parses the flags
 * first, each defaulting to false. It then requires openSource to be present and non-null,
 * throwing IllegalArgumentException otherwise, so a returned object holds all four keys. The
 * getters, equals, hashCode and toString read the resulting map. Unlike BecomeToGowFragmentArgs,
 * this class has no default for openSource.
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

public final class CongratulationsGowFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CongratulationsGowFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CongratulationsGowFragmentArgs __result = new CongratulationsGowFragmentArgs();
        // Only this flag's presence test goes through EventModelFactory.hasArgument;
        // comesFromInviteFriends and registerLoyalty use containsKey.
        if (!EventModelFactory.hasArgument(bundle, "comesFromEnterCode", CongratulationsGowFragmentArgs.class)) {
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
        // openSource is checked last. When it is missing or null, the flags already parsed are
        // dropped with the half-built result, and the caller gets only the exception.
        if (!bundle.containsKey("openSource")) {
            throw new IllegalArgumentException("Required argument \"openSource\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(OpenSource.class) || Serializable.class.isAssignableFrom(OpenSource.class)) {
            OpenSource openSource = (OpenSource) bundle.get("openSource");
            // A present key with a null value fails here, so getOpenSource cannot return null on
            // an object from fromBundle.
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
        // Unboxes directly, so the key must be present, which fromBundle ensures; on a map without
        // the key this throws NullPointerException.
        return (boolean) arguments.get("comesFromEnterCode");
    }

    public final boolean getComesFromInviteFriends() {
        return (boolean) arguments.get("comesFromInviteFriends");
    }

    @NonNull
    public final OpenSource getOpenSource() {
        return (OpenSource) arguments.get("openSource");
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
        CongratulationsGowFragmentArgs that = (CongratulationsGowFragmentArgs) object;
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
        // openSource is compared last. Both sides built by fromBundle hold it, so this presence
        // check matters only for maps filled some other way.
        if (arguments.containsKey("openSource") != that.arguments.containsKey("openSource")) {
            return false;
        }
        if (getOpenSource() != null ? !getOpenSource().equals(that.getOpenSource()) : that.getOpenSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash folds the three flags, then openSource. Example: with flags false, true, false
        // the steps give 31, 962 and 29822. The last step is 29822 times 31, which is 924482, plus
        // the enum constant's identity hash.
        result = 31 * result + (getComesFromEnterCode() ? 1 : 0);
        result = 31 * result + (getComesFromInviteFriends() ? 1 : 0);
        result = 31 * result + (getRegisterLoyalty() ? 1 : 0);
        result = 31 * result + (getOpenSource() != null ? getOpenSource().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the fields in the same order as equals and hashCode. openSource appears through
        // the enum's toString.
        return "CongratulationsGowFragmentArgs{"
                + "comesFromEnterCode=" + getComesFromEnterCode()
                + ", comesFromInviteFriends=" + getComesFromInviteFriends()
                + ", registerLoyalty=" + getRegisterLoyalty()
                + ", openSource=" + getOpenSource()
                + "}";
    }
}
