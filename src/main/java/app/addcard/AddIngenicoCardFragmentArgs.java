/*
 * Reads the three navigation arguments of the card-adding screen from a Bundle into a key-value
 * map and exposes them through typed getters. fromBundle is the only code that fills the map, and
 * it always stores all three keys. When an argument is absent it stores false, false and -99
 * instead, so the unboxing casts in the getters always find an entry. equals, hashCode and
 * toString are all built from those getters, so two instances compare equal exactly when their
 * three values match.
 */
package app.addcard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import util.EventModelFactory;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddIngenicoCardFragmentArgs
implements NavArgs {
    /**
     * Raw map keyed by argument name. An instance made with the plain constructor instead of
     * fromBundle starts empty, and its getters would then unbox null.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static AddIngenicoCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddIngenicoCardFragmentArgs addIngenicoCardFragmentArgs = new AddIngenicoCardFragmentArgs();
        // For this key only, presence is decided by EventModelFactory.hasArgument; the other two
        // keys use Bundle.containsKey.
        if (EventModelFactory.hasArgument(bundle, "showGuardar", AddIngenicoCardFragmentArgs.class)) {
            boolean bl = bundle.getBoolean("showGuardar");
            addIngenicoCardFragmentArgs.values.put("showGuardar", bl);
        } else {
            addIngenicoCardFragmentArgs.values.put("showGuardar", Boolean.FALSE);
        }
        if (bundle.containsKey("showVinculatedScreen")) {
            boolean bl = bundle.getBoolean("showVinculatedScreen");
            addIngenicoCardFragmentArgs.values.put("showVinculatedScreen", bl);
        } else {
            addIngenicoCardFragmentArgs.values.put("showVinculatedScreen", Boolean.FALSE);
        }
        if (bundle.containsKey("code")) {
            int n = bundle.getInt("code");
            addIngenicoCardFragmentArgs.values.put("code", n);
        } else {
            // -99 is the value getCode returns when the bundle carried no code.
            addIngenicoCardFragmentArgs.values.put("code", -99);
        }
        return addIngenicoCardFragmentArgs;
    }

    public final int getCode() {
        return (Integer)this.values.get("code");
    }

    public final boolean getShowGuardar() {
        return (Boolean)this.values.get("showGuardar");
    }

    public final boolean getShowVinculatedScreen() {
        return (Boolean)this.values.get("showVinculatedScreen");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            AddIngenicoCardFragmentArgs that = (AddIngenicoCardFragmentArgs)object;
            if (this.values.containsKey("showGuardar") != that.values.containsKey("showGuardar")) {
                return false;
            }
            if (this.getShowGuardar() != that.getShowGuardar()) {
                return false;
            }
            if (this.values.containsKey("showVinculatedScreen") != that.values.containsKey("showVinculatedScreen")) {
                return false;
            }
            if (this.getShowVinculatedScreen() != that.getShowVinculatedScreen()) {
                return false;
            }
            if (this.values.containsKey("code") != that.values.containsKey("code")) {
                return false;
            }
            return this.getCode() == that.getCode();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash. For showGuardar true, showVinculatedScreen false and
        // code -99 it gives ((31+1)·31+0)·31−99 = 30653.
        return ((31 + (this.getShowGuardar() ? 1 : 0)) * 31 + (this.getShowVinculatedScreen() ? 1 : 0)) * 31 + this.getCode();
    }

    @Override
    public final String toString() {
        return "AddIngenicoCardFragmentArgs{showGuardar=" + this.getShowGuardar() + ", showVinculatedScreen=" + this.getShowVinculatedScreen() + ", code=" + this.getCode() + "}";
    }
}
