/*
 * Navigation directions for one fixed action with two int arguments kept in a public map. Absent
 * arguments read as 0, both in the getters and in the Bundle from getArguments. equals also
 * compares which keys are present.
 */
package app.home;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToConsumoAction implements NavDirections {
    /**
     * No entries are added here, so callers fill the map; present values must be non-null Integers
     * for the unboxing casts below.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_profileFragment_to_consumoFragment; // action_profileFragment_to_consumoFragment
    }

    public final int getMostSelectThisCard() {
        // A missing argument reads as 0, as getArguments sends it.
        return arguments.containsKey("mostSelectThisCard") ? (int) arguments.get("mostSelectThisCard") : 0;
    }

    public final int getCode() {
        return arguments.containsKey("code") ? (int) arguments.get("code") : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToConsumoAction that = (ToConsumoAction) obj;
        if (arguments.containsKey("mostSelectThisCard") != that.arguments.containsKey("mostSelectThisCard")) return false;
        if (getMostSelectThisCard() != that.getMostSelectThisCard()) return false;
        // An explicit 0 and a missing code read alike but are unequal here, while their hashCodes
        // still match.
        if (arguments.containsKey("code") != that.arguments.containsKey("code")) return false;
        return getCode() == that.getCode() && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: mostSelectThisCard 2 and code 5 give 31 + 2 = 33, then 33 * 31 + 5 = 1028, then
        // 1028 * 31 = 31868 plus the action id.
        result = 31 * result + getMostSelectThisCard();
        result = 31 * result + getCode();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Every key goes into the Bundle, with 0 written for an absent one.
        if (arguments.containsKey("mostSelectThisCard")) {
            int mostSelectThisCard = (int) arguments.get("mostSelectThisCard");
            result.putInt("mostSelectThisCard", mostSelectThisCard);
        } else {
            result.putInt("mostSelectThisCard", 0);
        }
        if (arguments.containsKey("code")) {
            int code = (int) arguments.get("code");
            result.putInt("code", code);
        } else {
            result.putInt("code", 0);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionProfileFragmentToConsumoFragment(actionId=2131362109){" +
                "mostSelectThisCard=" + getMostSelectThisCard() +
                ", code=" + getCode() +
                "}";
    }
}
