/*
 * Navigation directions for the global action to enterIxleLiaFragment, with one optional boolean
 * argument named getCode. The map starts empty, so getArguments sends false and equals sees the
 * flag absent on both sides.
 */
package app.di;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class PromoCodesAction implements NavDirections {
    public final HashMap arguments;

    @Override
    public final int getActionId() {
        return R.id.global_action_to_enterIxleLiaFragment;
    }

    public PromoCodesAction() {
        this.arguments = new HashMap();
    }

    /**
     * The map starts empty and nothing adds "getCode", so an absent flag reads as false; equals,
     * hashCode and toString all call this.
     */
    public final boolean getCode() {
        return Boolean.TRUE.equals(this.arguments.get("getCode"));
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("getCode")) {
            bundle.putBoolean("getCode", ((Boolean) this.arguments.get("getCode")).booleanValue());
        } else {
            // The destination always receives getCode, set to false when the key is absent.
            bundle.putBoolean("getCode", false);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PromoCodesAction.class != obj.getClass()) {
            return false;
        }
        PromoCodesAction promoCodesAction = (PromoCodesAction) obj;
        // When both maps are empty, any two instances are equal.
        return this.arguments.containsKey("getCode") == promoCodesAction.arguments.containsKey("getCode") && getCode() == promoCodesAction.getCode();
    }

    @Override
    public final int hashCode() {
        // With getCode false this is (0 + 31) * 31 = 961 plus the action id; true gives 992 plus
        // the action id.
        return ((getCode() ? 1 : 0) + 31) * 31 + getActionId();
    }

    @Override
    public final String toString() {
        // Prints the flag as getCode reads it, so an absent key shows as false.
        return "GlobalActionToEnterIxleLiaFragment(actionId=" + getActionId() + "){getCode=" + getCode() + "}";
    }
}
