/*
 * Describes a navigation action to the home destination that carries one boolean argument,
 * comesFromDeepLink, kept in a mutable map. getArguments packs that argument into a Bundle and
 * uses false when it is unset. Equality, hashing and the text form read the value through
 * getComesFromDeepLink.
 */
package app.biometric.info;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class BiometricInfoToHomeAction implements NavDirections {
    /**
     * Callers write into this raw map directly, and only the "comesFromDeepLink" key is ever read.
     */
    public final HashMap arguments = new HashMap();

    public int getActionId() {
        return R.id.action_biometriaInfoFragment_to_homeFragment;
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("comesFromDeepLink")) {
            __result.putBoolean("comesFromDeepLink", (Boolean)this.arguments.get("comesFromDeepLink"));
        } else {
            __result.putBoolean("comesFromDeepLink", false);
        }

        return __result;
    }

    public boolean getComesFromDeepLink() {
        // Boolean.TRUE.equals treats an absent or null value as false instead of failing on
        // unboxing.
        return Boolean.TRUE.equals(this.arguments.get("comesFromDeepLink"));
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            BiometricInfoToHomeAction that = (BiometricInfoToHomeAction)object;
            // An explicitly stored false counts as different from an unset key here, even though
            // both return false from the getter.
            if (this.arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
                return false;
            } else {
                return this.getComesFromDeepLink() == that.getComesFromDeepLink();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ActionBiometriaInfoFragmentToHomeFragment(actionId=" + this.getActionId() + "){" + "comesFromDeepLink=" + this.getComesFromDeepLink() + "}";
    }
}
