/*
 * Navigation directions to the payment-methods destination, holding four arguments in an untyped
 * map keyed by their bundle names. getActionId names the navigation action and getArguments turns
 * the map into a Bundle. equals, hashCode and toString read through the getters, so two instances
 * compare by key presence plus effective value.
 */
package app.consumo;

import android.os.Bundle;

import java.util.HashMap;

import com.welnevo.xmartplace.R;
import androidx.navigation.NavDirections;

/**
 * Nothing fills values here, so the getters fall back to the same defaults that getArguments
 * supplies.
 */
public final class ActionConsumoToPaymentMethods implements NavDirections {
    public final HashMap values = new HashMap();

    public ActionConsumoToPaymentMethods() {
    }

    public final boolean getHasToFinishOnAddCard() {
        // A value stored under this key must be a Boolean or the cast throws ClassCastException;
        // an absent key gives false.
        return this.values.containsKey("hasToFinishOnAddCard") ? ((Boolean) this.values.get("hasToFinishOnAddCard")).booleanValue() : false;
    }

    public final boolean getShowError() {
        // Unlike the other flag, an absent showError reads as true.
        return this.values.containsKey("showError") ? ((Boolean) this.values.get("showError")).booleanValue() : true;
    }

    public final int getResult() {
        // Absent keys read as -99 here and in getCode.
        return this.values.containsKey("result") ? ((Integer) this.values.get("result")).intValue() : -99;
    }

    public final int getCode() {
        return this.values.containsKey("code") ? ((Integer) this.values.get("code")).intValue() : -99;
    }

    @Override
    public final int getActionId() {
        return R.id.action_consumoFragment_to_paymentMethodsFragment;
    }

    @Override
    public final Bundle getArguments() {
        // Every key is always written, so the destination never sees a missing argument; with an
        // empty map the bundle holds false, true, -99 and -99.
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
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActionConsumoToPaymentMethods actionConsumoToPaymentMethods = (ActionConsumoToPaymentMethods) o;
        // Reaches the getters, which return defaults on an instance whose values were never filled.
        if (this.values.containsKey("hasToFinishOnAddCard") != actionConsumoToPaymentMethods.values.containsKey("hasToFinishOnAddCard") || getHasToFinishOnAddCard() != actionConsumoToPaymentMethods.getHasToFinishOnAddCard() || this.values.containsKey("showError") != actionConsumoToPaymentMethods.values.containsKey("showError") || getShowError() != actionConsumoToPaymentMethods.getShowError() || this.values.containsKey("result") != actionConsumoToPaymentMethods.values.containsKey("result") || getResult() != actionConsumoToPaymentMethods.getResult() || this.values.containsKey("code") != actionConsumoToPaymentMethods.values.containsKey("code") || getCode() != actionConsumoToPaymentMethods.getCode()) {
            return false;
        }
        return true;
    }

    /**
     * With all defaults the fold reaches ((31 * 31 + 1) * 31 - 99) * 31 - 99 = 921314, which is
     * multiplied by 31 to give 28560734 before the action id is added.
     */
    @Override
    public final int hashCode() {
        // Each field is folded with multiplier 31, ending with the action id; it also calls the
        // getters, which return defaults for absent values.
        return (((((((((getHasToFinishOnAddCard() ? 1 : 0) + 31) * 31) + (getShowError() ? 1 : 0)) * 31) + getResult()) * 31) + getCode()) * 31) + R.id.action_consumoFragment_to_paymentMethodsFragment;
    }

    @Override
    public final String toString() {
        // Printing goes through the getters, so defaults appear even for keys that were never set.
        return "ActionConsumoFragmentToPaymentMethodsFragment(actionId=" + R.id.action_consumoFragment_to_paymentMethodsFragment + "){hasToFinishOnAddCard=" + getHasToFinishOnAddCard() + ", showError=" + getShowError() + ", result=" + getResult() + ", code=" + getCode() + "}";
    }
}
