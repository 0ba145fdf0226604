/*
 * Reads three string arguments from a navigation Bundle into a string-keyed map, then compares,
 * hashes and prints instances by those values. fromBundle fills the map: it requires deeplinkUrl
 * and mgmCode and defaults type, and the getters, equals and hashCode all read back from that one
 * map. An instance made with the no-arg constructor has an empty map, so each getter on it returns
 * null.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ConditionsInviteFriendFragmentArgs implements NavArgs {
    /**
     * Public and raw, so callers can add or replace entries after fromBundle; each getter casts
     * whatever it finds to String.
     */
    public final HashMap arguments = new HashMap();

    public ConditionsInviteFriendFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("WrongConstant")
    public static ConditionsInviteFriendFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConditionsInviteFriendFragmentArgs __result = new ConditionsInviteFriendFragmentArgs();
        // Set before any read so that values are unparceled with the class loader that loaded this
        // class.
        bundle.setClassLoader(ConditionsInviteFriendFragmentArgs.class.getClassLoader());
        // A key that is present but maps to null passes this check, so deeplinkUrl can be stored
        // as null.
        if (bundle.containsKey("deeplinkUrl")) {
            String deeplinkUrl;
            deeplinkUrl = bundle.getString("deeplinkUrl");
            __result.arguments.put("deeplinkUrl", deeplinkUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"deeplinkUrl\" is missing and does not have an android:defaultValue");
        }
        // Follows the same rule as deeplinkUrl: a missing key throws, and a key mapped to null is
        // kept as null.
        if (bundle.containsKey("mgmCode")) {
            String mgmCode;
            mgmCode = bundle.getString("mgmCode");
            __result.arguments.put("mgmCode", mgmCode);
        } else {
            throw new IllegalArgumentException("Required argument \"mgmCode\" is missing and does not have an android:defaultValue");
        }
        // The kind of invitation, named in the screen's error messages; optional.
        __result.arguments.put("type", bundle.containsKey("type") ? bundle.getString("type") : "");
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getType() {
        // Gives the empty string when the bundle had no type key; a type key mapped to null, or an
        // instance not built by fromBundle, gives null.
        return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("WrongConstant")
    public String getDeeplinkUrl() {
        return (String) arguments.get("deeplinkUrl");
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("WrongConstant")
    public String getMgmCode() {
        return (String) arguments.get("mgmCode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        @SuppressLint("WrongConstant")
        ConditionsInviteFriendFragmentArgs that = (ConditionsInviteFriendFragmentArgs) object;
        // Presence is checked before value, so an instance lacking deeplinkUrl never equals one
        // holding it, even when the held value is null.
        if (arguments.containsKey("deeplinkUrl") != that.arguments.containsKey("deeplinkUrl")) {
            return false;
        }
        if (getDeeplinkUrl() != null ? !getDeeplinkUrl().equals(that.getDeeplinkUrl()) : that.getDeeplinkUrl() != null) {
            return false;
        }
        if (arguments.containsKey("mgmCode") != that.arguments.containsKey("mgmCode")) {
            return false;
        }
        if (getMgmCode() != null ? !getMgmCode().equals(that.getMgmCode()) : that.getMgmCode() != null) {
            return false;
        }
        // type has no presence check, so an absent type and a type stored as null compare equal.
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        // Equality looks only at the arguments, because args carry no action id.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the values that equals compares using the multiplier 31; with all three null the
        // steps are 1, 31, 961, 29791.
        int result = 1;
        result = 31 * result + (getDeeplinkUrl() != null ? getDeeplinkUrl().hashCode() : 0);
        result = 31 * result + (getMgmCode() != null ? getMgmCode().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConditionsInviteFriendFragmentArgs{"
                + "deeplinkUrl=" + getDeeplinkUrl()
                + ", mgmCode=" + getMgmCode()
                + "}";
    }
}
