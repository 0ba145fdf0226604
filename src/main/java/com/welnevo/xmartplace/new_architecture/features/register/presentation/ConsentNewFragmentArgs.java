/*
 * Carries the mode navigation argument for ConsentNewFragment in a map under the key "mode".
 * fromBundle fills that entry from a Bundle and falls back to REGISTER when the argument is
 * absent. getMode, equals, hashCode and toString all read that single entry.
 */
package com.welnevo.xmartplace.new_architecture.features.register.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

public final class ConsentNewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ConsentNewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConsentNewFragmentArgs __result = new ConsentNewFragmentArgs();
        if (EventModelFactory.hasArgument(bundle, "mode", ConsentNewFragmentArgs.class)) {
            // Mode is an enum, and enums are Serializable, so this check passes and the else
            // branch is not reached.
            if (Parcelable.class.isAssignableFrom(ConsentNewFragment.Mode.class) || Serializable.class.isAssignableFrom(ConsentNewFragment.Mode.class)) {
                ConsentNewFragment.Mode mode = (ConsentNewFragment.Mode) bundle.get("mode");
                // An explicit null stored under the key is rejected with an exception rather than
                // replaced by the default.
                if (mode == null) {
                    throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("mode", mode);
            } else {
                throw new UnsupportedOperationException(ConsentNewFragment.Mode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no mode argument the default REGISTER is stored, so getMode does not return
            // null on an instance made by fromBundle.
            __result.arguments.put("mode", ConsentNewFragment.Mode.REGISTER);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConsentNewFragment.Mode getMode() {
        return (ConsentNewFragment.Mode) arguments.get("mode");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConsentNewFragmentArgs that = (ConsentNewFragmentArgs) object;
        // Compares key presence first, so an empty instance never equals one that holds a mode.
        if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
            return false;
        }
        if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only mode feeds the hash, matching equals: 31 times 1 plus the mode's hash, or just 31
        // when mode is null.
        result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentNewFragmentArgs{"
                + "mode=" + getMode()
                + "}";
    }
}
