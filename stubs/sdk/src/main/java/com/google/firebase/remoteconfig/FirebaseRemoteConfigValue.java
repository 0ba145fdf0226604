// Stand-in for Firebase Remote Config (not the real library), written from the app's calls.
// No server: a fetch brings no remote values, so values come from the defaults the app sets.
package com.google.firebase.remoteconfig;

/** A parameter's value as text; an unknown parameter has the empty text. */
public class FirebaseRemoteConfigValue {
    private final String mValue;

    public FirebaseRemoteConfigValue(String value) {
        mValue = value == null ? "" : value;
    }

    public String asString() {
        return mValue;
    }

    /** True for "true", "1", "yes" and "on" in any case; false otherwise. */
    public boolean asBoolean() {
        String v = mValue.trim().toLowerCase(java.util.Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
    }
}
