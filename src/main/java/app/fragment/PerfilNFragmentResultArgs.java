/*
 * Parses two required navigation arguments, an int resultCode and a String otpValue, from a
 * Bundle. fromBundle checks for both and copies them into a map. The getters, equals, hashCode and
 * toString all read that map.
 */
package app.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import util.EventModelFactory;

public final class PerfilNFragmentResultArgs implements androidx.navigation.NavArgs {
    /**
     * Empty until fromBundle fills it; getResultCode unboxes its entry, so the getters expect an
     * instance made by fromBundle.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    public static PerfilNFragmentResultArgs fromBundle(@NonNull Bundle bundle) {
        PerfilNFragmentResultArgs perfilNFragmentResultArgs = new PerfilNFragmentResultArgs();
        // Neither argument has a default, so a missing key throws IllegalArgumentException rather
        // than falling back to 0 or null.
        if (!EventModelFactory.hasArgument(bundle, "resultCode", PerfilNFragmentResultArgs.class)) {
            throw new IllegalArgumentException("Required argument \"resultCode\" is missing and does not have an android:defaultValue");
        }
        perfilNFragmentResultArgs.arguments.put("resultCode", Integer.valueOf(bundle.getInt("resultCode")));
        // Only the key's presence is checked, so a key mapped to null still passes and getOtpValue
        // then returns null.
        if (!bundle.containsKey("otpValue")) {
            throw new IllegalArgumentException("Required argument \"otpValue\" is missing and does not have an android:defaultValue");
        }
        perfilNFragmentResultArgs.arguments.put("otpValue", bundle.getString("otpValue"));
        return perfilNFragmentResultArgs;
    }

    public final String getOtpValue() {
        return (String) this.arguments.get("otpValue");
    }

    public final int getResultCode() {
        return ((Integer) this.arguments.get("resultCode")).intValue();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PerfilNFragmentResultArgs.class == obj.getClass()) {
            PerfilNFragmentResultArgs perfilNFragmentResultArgs = (PerfilNFragmentResultArgs) obj;
            // resultCode is compared first, so objects with different codes are unequal whatever
            // their OTP text; a null OTP value matches only another null.
            if (this.arguments.containsKey("resultCode") != perfilNFragmentResultArgs.arguments.containsKey("resultCode") || getResultCode() != perfilNFragmentResultArgs.getResultCode() || this.arguments.containsKey("otpValue") != perfilNFragmentResultArgs.arguments.containsKey("otpValue")) {
                return false;
            }
            if (getOtpValue() != null) {
                if (getOtpValue().equals(perfilNFragmentResultArgs.getOtpValue())) {
                    return true;
                }
            } else if (perfilNFragmentResultArgs.getOtpValue() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For resultCode 1 and a null OTP value this is (1 + 31) * 31 + 0 = 992.
        return ((getResultCode() + 31) * 31) + (getOtpValue() != null ? getOtpValue().hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PerfilNFragmentArgs{resultCode=" + getResultCode() + ", otpValue=" + getOtpValue() + "}";
    }
}
