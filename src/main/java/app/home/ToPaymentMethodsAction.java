/*
 * Navigation directions for one fixed action with two boolean and two int arguments in a public
 * map. Absent keys read as defaults: false for hasToFinishOnAddCard, true for showError, and -99
 * for result and code. getArguments writes the same defaults. equals compares presence and value
 * per key plus the action id, while hashCode uses only the values.
 */
package app.home;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToPaymentMethodsAction implements NavDirections {
    /**
     * Callers fill this map; present values must be non-null and of the matching boxed type for
     * the casts to succeed.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public int getActionId() {
        return R.id.action_profileFragment_to_paymentMethodsFragment; // action_profileFragment_to_paymentMethodsFragment
    }

    public final boolean getHasToFinishOnAddCard() {
        return Boolean.TRUE.equals(arguments.get("hasToFinishOnAddCard"));
    }

    public final boolean getShowError() {
        // showError defaults to true, unlike the other boolean, matching the true written by
        // getArguments.
        return arguments.containsKey("showError") ? (boolean) arguments.get("showError") : true;
    }

    public final int getResult() {
        // A missing argument reads as the default that getArguments sends.
        return arguments.containsKey("result") ? (int) arguments.get("result") : -99;
    }

    public final int getCode() {
        return arguments.containsKey("code") ? (int) arguments.get("code") : -99;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ToPaymentMethodsAction that = (ToPaymentMethodsAction) obj;
        if (arguments.containsKey("hasToFinishOnAddCard") != that.arguments.containsKey("hasToFinishOnAddCard")) return false;
        if (getHasToFinishOnAddCard() != that.getHasToFinishOnAddCard()) return false;
        if (arguments.containsKey("showError") != that.arguments.containsKey("showError")) return false;
        if (getShowError() != that.getShowError()) return false;
        // An explicit -99 and a missing key read the same but are unequal here, while their hashes
        // still match.
        if (arguments.containsKey("result") != that.arguments.containsKey("result")) return false;
        if (getResult() != that.getResult()) return false;
        if (arguments.containsKey("code") != that.arguments.containsKey("code")) return false;
        return getCode() == that.getCode() && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example with no entries: 31, then 962 for the default true showError, then 962 * 31 - 99
        // = 29723, then 29723 * 31 - 99 = 921314, then 921314 * 31 = 28560734 plus the action id.
        result = 31 * result + (getHasToFinishOnAddCard() ? 1 : 0);
        result = 31 * result + (getShowError() ? 1 : 0);
        result = 31 * result + getResult();
        result = 31 * result + getCode();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("hasToFinishOnAddCard")) {
            boolean hasToFinishOnAddCard = (boolean) arguments.get("hasToFinishOnAddCard");
            result.putBoolean("hasToFinishOnAddCard", hasToFinishOnAddCard);
        } else {
            result.putBoolean("hasToFinishOnAddCard", false);
        }
        if (arguments.containsKey("showError")) {
            boolean showError = (boolean) arguments.get("showError");
            result.putBoolean("showError", showError);
        } else {
            result.putBoolean("showError", true);
        }
        if (arguments.containsKey("result")) {
            // A second local named result would clash with the Bundle variable, hence result2.
            int result2 = (int) arguments.get("result");
            result.putInt("result", result2);
        } else {
            // Both int defaults are -99, the same value the getters return.
            result.putInt("result", -99);
        }
        if (arguments.containsKey("code")) {
            int code = (int) arguments.get("code");
            result.putInt("code", code);
        } else {
            result.putInt("code", -99);
        }
        return result;
    }

    @Override
    public String toString() {
        return "ActionProfileFragmentToPaymentMethodsFragment(actionId=2131362113){" +
                "hasToFinishOnAddCard=" + getHasToFinishOnAddCard() +
                ", showError=" + getShowError() +
                ", result=" + getResult() +
                ", code=" + getCode() +
                "}";
    }
}
