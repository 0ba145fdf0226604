/*
 * Navigation action from the valoracion screen to home with one optional boolean argument,
 * comesFromDeepLink. The value is kept in a map that getArguments, equals, hashCode and toString
 * read. A missing value reads as false.
 */
package app.charge.assessment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

import java.util.HashMap;

public final class ValoracionToHomeDirections implements NavDirections {
    /**
     * Callers put comesFromDeepLink here directly; the class itself only reads it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key is written to the bundle in both branches, false when unset.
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
        return R.id.action_valoracionFragment_to_homeFragment;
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

        ValoracionToHomeDirections that = (ValoracionToHomeDirections) object;

        // Key presence is compared first, so an explicit false and an absent key make unequal
        // objects.
        if (this.arguments.containsKey("comesFromDeepLink") != that.arguments.containsKey("comesFromDeepLink")) {
            return false;
        }
        // An unset flag reads as false on either side.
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
        // Example: true gives 31*32+actionId = 992+actionId; false or unset gives 31*31+actionId =
        // 961+actionId.
        result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionValoracionFragmentToHomeFragment(actionId=" + getActionId() + "){" +
                "comesFromDeepLink=" + getComesFromDeepLink() +
                "}";
    }

    /**
     * Returns false when the key is absent.
     */
    public final boolean getComesFromDeepLink() {
        Object value = this.arguments.get("comesFromDeepLink");
        // A null entry and a missing key both give false without unboxing null.
        return value != null && (Boolean) value;
    }
}
