/*
 * Describes a navigation action from the card options screen to the payment methods screen,
 * carrying four optional arguments in a map. Each argument missing from the map resolves to a
 * default: hasToFinishOnAddCard false, showError true, result and code -99. getArguments copies
 * either the stored value or that default into a Bundle, so the receiving screen gets all four
 * keys every time, while equals, hashCode and toString read through the getters.
 */
package app.card.options;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

public final class ActionToPaymentMethodsArgs implements NavDirections {
    /**
     * Keyed by argument name and filled by callers; each key must hold a Boolean or Integer as its
     * getter expects, since another type fails with ClassCastException and a stored null fails
     * when unboxed.
     */
    public final HashMap values = new HashMap();

    @Override
    public int getActionId() {
        // This resource id names the action in the navigation graph and also feeds hashCode.
        return R.id.action_opcionesTarjetaFragment_to_paymentMethodsFragment;
    }

    public boolean getHasToFinishOnAddCard() {
        // These getters fall back to the same defaults as getArguments when the key was never
        // put.
        return this.values.containsKey("hasToFinishOnAddCard") ? ((Boolean) this.values.get("hasToFinishOnAddCard")).booleanValue() : false;
    }

    public boolean getShowError() {
        return this.values.containsKey("showError") ? ((Boolean) this.values.get("showError")).booleanValue() : true;
    }

    public int getResult() {
        return this.values.containsKey("result") ? ((Integer) this.values.get("result")).intValue() : -99;
    }

    public int getCode() {
        return this.values.containsKey("code") ? ((Integer) this.values.get("code")).intValue() : -99;
    }

    @Override
    public Bundle getArguments() {
        // Every key is written, so an empty map still yields a bundle holding false, true, -99 and
        // -99.
        Bundle bundle = new Bundle();
        if (this.values.containsKey("hasToFinishOnAddCard")) {
            bundle.putBoolean("hasToFinishOnAddCard", ((Boolean) this.values.get("hasToFinishOnAddCard")).booleanValue());
        } else {
            bundle.putBoolean("hasToFinishOnAddCard", false);
        }
        if (this.values.containsKey("showError")) {
            bundle.putBoolean("showError", ((Boolean) this.values.get("showError")).booleanValue());
        } else {
            bundle.putBoolean("showError", true);
        }
        if (this.values.containsKey("result")) {
            bundle.putInt("result", ((Integer) this.values.get("result")).intValue());
        } else {
            bundle.putInt("result", -99);
        }
        if (this.values.containsKey("code")) {
            bundle.putInt("code", ((Integer) this.values.get("code")).intValue());
        } else {
            bundle.putInt("code", -99);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToPaymentMethodsArgs actionToPaymentMethodsArgs = (ActionToPaymentMethodsArgs) object;
        // Equal only when both agree on which keys are present and on each resolved value, so an
        // explicit result of -99 differs from an absent one.
        return this.values.containsKey("hasToFinishOnAddCard") == actionToPaymentMethodsArgs.values.containsKey("hasToFinishOnAddCard") && getHasToFinishOnAddCard() == actionToPaymentMethodsArgs.getHasToFinishOnAddCard() && this.values.containsKey("showError") == actionToPaymentMethodsArgs.values.containsKey("showError") && getShowError() == actionToPaymentMethodsArgs.getShowError() && this.values.containsKey("result") == actionToPaymentMethodsArgs.values.containsKey("result") && getResult() == actionToPaymentMethodsArgs.getResult() && this.values.containsKey("code") == actionToPaymentMethodsArgs.values.containsKey("code") && getCode() == actionToPaymentMethodsArgs.getCode();
    }

    @Override
    public int hashCode() {
        // Calls every getter, so missing values hash as their defaults.
        return (((((((((getHasToFinishOnAddCard() ? 1 : 0) + 31) * 31) + (getShowError() ? 1 : 0)) * 31) + getResult()) * 31) + getCode()) * 31) + getActionId();
    }

    @Override
    public String toString() {
        // The printed name follows the action's resource id rather than this class's name.
        return "ActionOpcionesTarjetaFragmentToPaymentMethodsFragment(actionId=" + getActionId() + "){hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + ", showError=" + getShowError() + ", result=" + getResult() + ", code=" + getCode() + "}";
    }
}
