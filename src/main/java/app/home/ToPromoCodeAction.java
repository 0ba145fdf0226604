/*
 * Navigation directions for one fixed action with a single boolean argument, getCode, in a public
 * map. When absent it reads as false and is sent as false. equals also requires both instances to
 * agree on whether the key is present.
 */
package app.home;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToPromoCodeAction implements NavDirections {
    /**
     * Callers put the entry themselves; a present value must be a non-null Boolean for the cast in
     * getArguments.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_profileFragment_to_enterPromotionalCodeFragment; // action_profileFragment_to_enterPromotionalCodeFragment
    }

    public final boolean getGetCode() {
        // A missing argument reads as false, as getArguments sends it.
        return Boolean.TRUE.equals(arguments.get("getCode"));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToPromoCodeAction that = (ToPromoCodeAction) obj;
        if (arguments.containsKey("getCode") != that.arguments.containsKey("getCode")) return false;
        return getGetCode() == that.getGetCode() && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: getCode true gives 31 + 1 = 32, then 32 * 31 = 992 plus the action id; false
        // gives 961 plus the action id.
        result = 31 * result + (getGetCode() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("getCode")) {
            boolean getCode = (boolean) arguments.get("getCode");
            result.putBoolean("getCode", getCode);
        } else {
            result.putBoolean("getCode", false);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionProfileFragmentToEnterPromotionalCodeFragment(actionId=2131362110){" +
                "getCode=" + getGetCode() +
                "}";
    }
}
