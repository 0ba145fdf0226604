/*
 * Navigation directions from the add-method screen to the payment methods list, with four optional
 * arguments: hasToFinishOnAddCard, showError, result and code. Unset values default to false,
 * true, -99 and -99, both in the Bundle from getArguments and in the getters, so the destination
 * always receives all four keys. equals compares each key's presence and value in that order, and
 * hashCode folds the four values with the action id.
 */
package app.nav.mbway;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ToPaymentMethodsFragmentAction implements NavDirections {
    /**
     * Boxed values keyed by argument name: Booleans for the two flags, Integers for result and
     * code.
     */
    public final HashMap arguments;

    public ToPaymentMethodsFragmentAction() {
        this.arguments = new HashMap();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap argguments = this.arguments;
        if (argguments.containsKey("hasToFinishOnAddCard")) {
            bundle.putBoolean("hasToFinishOnAddCard", ((Boolean) argguments.get("hasToFinishOnAddCard")).booleanValue());
        } else {
            bundle.putBoolean("hasToFinishOnAddCard", false);
        }

        if (argguments.containsKey("showError")) {
            bundle.putBoolean("showError", ((Boolean) argguments.get("showError")).booleanValue());
        } else {
            // showError is the only default that is true, so it must be put as false explicitly to
            // turn it off.
            bundle.putBoolean("showError", true);
        }

        if (argguments.containsKey("result")) {
            bundle.putInt("result", ((Integer) argguments.get("result")).intValue());
        } else {
            // result and code share the default -99.
            bundle.putInt("result", -99);
        }

        if (argguments.containsKey("code")) {
            bundle.putInt("code", ((Integer) argguments.get("code")).intValue());
        } else {
            bundle.putInt("code", -99);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentMethodsAddMethodFragment_to_paymentMethodsFragment;
    }

    public final int getCode() {
        // All four getters return the same defaults as getArguments for keys never put, because
        // the map starts empty.
        return this.arguments.containsKey("code") ? ((Integer) this.arguments.get("code")).intValue() : -99;
    }

    public final boolean getHasToFinishOnAddCard() {
        return this.arguments.containsKey("hasToFinishOnAddCard") ? ((Boolean) this.arguments.get("hasToFinishOnAddCard")).booleanValue() : false;
    }

    public final int getResult() {
        return this.arguments.containsKey("result") ? ((Integer) this.arguments.get("result")).intValue() : -99;
    }

    public final boolean getShowError() {
        // Mirrors the true default that getArguments uses for an unset showError.
        return this.arguments.containsKey("showError") ? ((Boolean) this.arguments.get("showError")).booleanValue() : true;
    }

    @Override
    public int hashCode() {
        // With nothing put: (0 + 31) * 31 = 961, plus 1 gives 962, times 31 gives 29822, minus 99
        // gives 29723, times 31 gives 921413, minus 99 gives 921314, times 31 gives 28560734, plus
        // the id; int overflow wraps.
        return (((
                (
                        (
                                ((((getHasToFinishOnAddCard() ? 1 : 0) + 31) * 31) + (getShowError() ? 1 : 0)) *
                                        31
                        )
                                + getResult()) * 31)
                + getCode()) * 31)
                + R.id.action_paymentMethodsAddMethodFragment_to_paymentMethodsFragment;
    }

    @Override
    public String toString() {
        return "ActionPaymentMethodsAddMethodFragmentToPaymentMethodsFragment(actionId=2131362096){hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + ", showError=" + getShowError() + ", result=" + getResult() + ", code=" + getCode() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (ToPaymentMethodsFragmentAction.class == cls) {
                ToPaymentMethodsFragmentAction action = (ToPaymentMethodsFragmentAction) obj;
                HashMap map = this.arguments;
                boolean partFile = map.containsKey("hasToFinishOnAddCard");
                HashMap arguments = ((ToPaymentMethodsFragmentAction) obj).arguments;
                // Each key is checked for presence and then value in declaration order, and the
                // first mismatch returns false.
                if (partFile != arguments.containsKey("hasToFinishOnAddCard")) {
                    return false;
                } else if (this.getHasToFinishOnAddCard() != action.getHasToFinishOnAddCard()) {
                    return false;
                } else if (map.containsKey("showError") != arguments.containsKey("showError")) {
                    // An unset showError and one put as true both read true, but they still
                    // compare unequal here.
                    return false;
                } else if (this.getShowError() != action.getShowError()) {
                    return false;
                } else if (map.containsKey("result") != arguments.containsKey("result")) {
                    return false;
                } else if (this.getResult() != action.getResult()) {
                    return false;
                } else if (map.containsKey("code") != arguments.containsKey("code")) {
                    return false;
                } else {
                    // Reached only when the first three keys match in presence and value.
                    return this.getCode() == action.getCode();
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
