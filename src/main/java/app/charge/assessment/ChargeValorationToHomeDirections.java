/*
 * Navigation action from the charge valoration screen to home, carrying one optional boolean,
 * comesFromDeepLink. The value lives in the arguments map. getArguments, equals, hashCode and
 * toString all read it there and treat an absent key as false.
 */
package app.charge.assessment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ChargeValorationToHomeDirections implements NavDirections {
    /**
     * Holds comesFromDeepLink only when a caller puts it; nothing in this class writes to the map.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The bundle always carries the key, so the destination receives false rather than no
        // argument.
        if (this.arguments.containsKey("comesFromDeepLink")) {
            boolean comesFromDeepLink = (Boolean) this.arguments.get("comesFromDeepLink");
            __result.putBoolean("comesFromDeepLink", comesFromDeepLink);
        } else {
            __result.putBoolean("comesFromDeepLink", false);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_chargeValorationFragment_to_homeFragment;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ChargeValorationToHomeDirections that = (ChargeValorationToHomeDirections) object;

        // An instance with the key explicitly set to false is unequal to one without the key,
        // although both read false.
        if (this.arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
            return false;
        }
        // The getter returns the default false when the flag was never put.
        if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: flag true gives 31*(31*1+1)+actionId = 992+actionId; flag false or absent gives
        // 961+actionId.
        result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionChargeValorationFragmentToHomeFragment(actionId=" + getActionId() + "){" +
                "comesFromDeepLink=" + getComesFromDeepLink() +
                "}";
    }

    /**
     * Returns the default false if the key is absent.
     */
    public final boolean getComesFromDeepLink() {
        if (!this.arguments.containsKey("comesFromDeepLink")) {
            return false;
        }
        // Unboxing throws NullPointerException if the key is present but mapped to null.
        return (Boolean) this.arguments.get("comesFromDeepLink");
    }
}
